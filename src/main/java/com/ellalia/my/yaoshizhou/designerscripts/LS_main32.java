/*
 * Sizes views after LayoutBuilder scaling: pnl_ad spans the full width at the top, 32 times scale
 * high, bbcodeview1 fills what is left below, and lbl_privacy_policy and lbl_lang share a row
 * underneath at 0.88 and 0.09 of the width.
 */
package com.ellalia.my.yaoshizhou.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main32{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> baseLayouts, int rWidth, int rHeight, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(baseLayouts);
baseLayouts.get("pnl_ad").vw.setTop((int)((0)*(rHeight)));
baseLayouts.get("pnl_ad").vw.setLeft((int)((0)*(rWidth)));
baseLayouts.get("pnl_ad").vw.setWidth((int)((1)*(rWidth)));
baseLayouts.get("pnl_ad").vw.setHeight((int)((32)*(scale)));
// A gap of 0.02 of rHeight separates bbcodeview1 from pnl_ad; with scale 2 and rHeight 2000, the
// top is 0+64+40 = 104.
baseLayouts.get("bbcodeview1").vw.setTop((int)(baseLayouts.get("pnl_ad").vw.getTop() + baseLayouts.get("pnl_ad").vw.getHeight()+0.02d*rHeight));
baseLayouts.get("bbcodeview1").vw.setLeft((int)((0.01d)*(rWidth)));
baseLayouts.get("bbcodeview1").vw.setWidth((int)((0.98d)*(rWidth)));
// The lbl_privacy_policy height read here is the one left by scaleAll, because its own setter runs
// later.
baseLayouts.get("bbcodeview1").vw.setHeight((int)((1)*(rHeight)-baseLayouts.get("pnl_ad").vw.getHeight()-0.02d*rHeight-baseLayouts.get("lbl_privacy_policy").vw.getHeight()-0.03d*rHeight-50.0d*scale));
// Both labels start 0.01 of rHeight under bbcodeview1's bottom, so this line and the lbl_lang top
// must follow the bbcodeview1 setters.
baseLayouts.get("lbl_privacy_policy").vw.setTop((int)(baseLayouts.get("bbcodeview1").vw.getTop() + baseLayouts.get("bbcodeview1").vw.getHeight()+0.01d*rHeight));
baseLayouts.get("lbl_privacy_policy").vw.setLeft((int)((0.01d)*(rWidth)));
baseLayouts.get("lbl_privacy_policy").vw.setWidth((int)((0.88d)*(rWidth)));
baseLayouts.get("lbl_privacy_policy").vw.setHeight((int)((0.07d)*(rHeight)));
baseLayouts.get("lbl_lang").vw.setTop((int)(baseLayouts.get("bbcodeview1").vw.getTop() + baseLayouts.get("bbcodeview1").vw.getHeight()+0.01d*rHeight));
baseLayouts.get("lbl_lang").vw.setLeft((int)(baseLayouts.get("lbl_privacy_policy").vw.getLeft()+baseLayouts.get("lbl_privacy_policy").vw.getWidth()+0.01d*rWidth));
baseLayouts.get("lbl_lang").vw.setWidth((int)((0.09d)*(rWidth)));
baseLayouts.get("lbl_lang").vw.setHeight((int)((0.07d)*(rHeight)));
}
}
