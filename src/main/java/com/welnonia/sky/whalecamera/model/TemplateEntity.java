package com.welnonia.sky.whalecamera.model;

public class TemplateEntity {
}
