/*
 * Posted by CameraController.focusAt; run starts autofocus on the controller's camera, and
 * FocusResultCallback then schedules the return to continuous focus.
 */
package com.welnonia.sky.whalecamera.camera.config;

import com.ali.fixHelper;

class AutoFocusRunnable implements Runnable {

    CameraController controller;

    static {
        fixHelper.fixfunc(new int[]{6873, 6874});
    }

    AutoFocusRunnable(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        CameraController.access$4400(controller).autoFocus(new FocusResultCallback(this));
    }
}
