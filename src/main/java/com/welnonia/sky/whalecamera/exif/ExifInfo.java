package com.welnonia.sky.whalecamera.exif;

public class ExifInfo {
}
