// Stand-in for the B4X library BCTextEngine (BBCodeView's renderer), which no registry serves: turns the BBCode that
// main writes into Android styled text. Tags: [b], [color=#RRGGBB], [TextSize=n], [Alignment=Center] and
// [Span MinWidth=n%x Alignment=center], a run at least n% of the parent's width wide with its text centred.
package com.ellalia.my.yaoshizhou;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;
import android.view.View;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bctextengine {
	private static final Pattern TAG = Pattern.compile("\\[(/?)(\\w+)(?:=([^\\]\\s]*))?([^\\]]*)\\]");
	private int parentWidth;

	public String _initialize(BA _ba, B4XViewWrapper _parent) {
		parentWidth = ((View) _parent.getObject()).getWidth();
		return "";
	}

	public CharSequence _parse(String text) {
		SpannableStringBuilder sb = new SpannableStringBuilder();
		ArrayList<Object[]> open = new ArrayList<Object[]>();
		Matcher m = TAG.matcher(text);
		int last = 0;
		while (m.find()) {
			sb.append(text, last, m.start());
			last = m.end();
			String tag = m.group(2).toLowerCase(BA.cul);
			if (m.group(1).isEmpty()) {
				open.add(new Object[] {tag, m.group(3) != null ? m.group(3) : m.group(4), sb.length()});
				continue;
			}
			for (int i = open.size() - 1; i >= 0; i--)
				if (open.get(i)[0].equals(tag)) {
					Object[] o = open.remove(i);
					int start = (Integer) o[2];
					if (start < sb.length())
						sb.setSpan(span(tag, (String) o[1]), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
				}
		}
		return sb.append(text, last, text.length());
	}

	private Object span(String tag, String value) {
		switch (tag) {
		case "b":
			return new StyleSpan(Typeface.BOLD);
		case "color":
			return new ForegroundColorSpan(Color.parseColor(value));
		case "textsize":
			return new AbsoluteSizeSpan(Integer.parseInt(value.trim()), true);
		case "alignment":
			// In this stub, every Alignment value gives centred text; BCTextEngine also honours
			// Left and Right.
			return new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);
		case "span":
			Matcher w = Pattern.compile("MinWidth=(\\d+)%x").matcher(value);
			return new CentredSpan(w.find() ? parentWidth * Integer.parseInt(w.group(1)) / 100 : 0);
		// Any other tag throws in this stub; BCTextEngine itself also handles tags such as [i],
		// [u] and [url].
		default:
			throw new IllegalArgumentException("unknown tag: " + tag);
		}
	}

	/** A run of text drawn centred in a box at least minWidth wide. */
	static class CentredSpan extends ReplacementSpan {
		final int minWidth;

		CentredSpan(int minWidth) {
			this.minWidth = minWidth;
		}

		@Override
		public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
			if (fm != null)
				paint.getFontMetricsInt(fm);
			return Math.max(minWidth, (int) Math.ceil(paint.measureText(text, start, end)));
		}

		@Override
		public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
			for (ForegroundColorSpan c : ((Spanned) text).getSpans(start, end, ForegroundColorSpan.class))
				paint.setColor(c.getForegroundColor());
			float w = paint.measureText(text, start, end);
			canvas.drawText(text, start, end, x + (getSize(paint, text, start, end, null) - w) / 2, y, paint);
		}
	}
}
