// Stand-in for the B4X custom view BBCodeView, which no registry serves: shows the text that its text engine makes
// of the BBCode, scrolling, in the base panel that the layout gives it.
package com.ellalia.my.yaoshizhou;

import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bbcodeview {
	public bctextengine _textengine;
	public B4XViewWrapper _mbase;
	private TextView text;

	public String _designercreateview(Object _base) {
		_mbase = new B4XViewWrapper();
		_mbase.setObject(_base);
		ViewGroup base = (ViewGroup) _base;
		ScrollView scroll = new ScrollView(base.getContext());
		text = new TextView(base.getContext());
		scroll.addView(text);
		base.addView(scroll, new BALayout.LayoutParams(0, 0, -1, -1));
		return "";
	}

	public void setBbcodeText(String bbcode) {
		text.setText(_textengine._parse(bbcode));
	}
}
