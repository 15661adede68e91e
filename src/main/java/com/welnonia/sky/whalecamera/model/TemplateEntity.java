package com.welnonia.sky.whalecamera.model;

/**
 * A jigsaw template: its cells as "left,top,right,bottom" fractions (0..1) of the template,
 * one cell after another, separated by ';'.
 */
public class TemplateEntity {
    private String coordinates;

    public TemplateEntity(String coordinates) {
        this.coordinates = coordinates;
    }

    public String getCoordinates() {
        return coordinates;
    }
}
