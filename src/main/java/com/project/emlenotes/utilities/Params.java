package com.project.emlenotes.utilities;

public class Params {
    /**
     * Outline width of a marked answer card, in pixels.
     */
    public static final int STROKE_WIDTH = 4;
}
