/*
 * Only applies a 0.3 scale rate and scales the layout's views; no view gets a position set here.
 */
package com.ellalia.my.yaoshizhou.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_splash_screen{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> baseLayouts, int rWidth, int rHeight, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(baseLayouts);
}
}
