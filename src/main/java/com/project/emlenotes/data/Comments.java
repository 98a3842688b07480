package com.project.emlenotes.data;

/**
 * One comment card; the comments screen only fills its list with empty ones.
 */
public class Comments {
}
