package com.welnonia.sky.whalecamera.utils;

import com.welnonia.sky.whalecamera.model.entity.PhotoDirectory;

import java.util.List;

public class PhotoDirectoryHelper {

    public interface DirectoryCallback {

        void a(List<PhotoDirectory> directories);
    }
}
