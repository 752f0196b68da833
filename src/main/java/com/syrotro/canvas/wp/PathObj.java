package com.syrotro.canvas.wp;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * One path layer. type holds a PAINT_* mode; PAINT_CLIP makes appendPoint ignore any transform.
 */
public class PathObj extends Layer {

	// 路径
	public static int PAINT_NONE = 0;
	// 描边
	public static int PAINT_STROKE = 1;
	// 填充
	public static int PAINT_FILL = 2;
	// 描边纹理
	public static int PAINT_STROKE_TEXTURE = 3;
	// 填充纹理
	public static int PAINT_FILL_TEXTURE = 4;
	// 渐变描边
	public static int PAINT_STROKE_GRADIENT = 5;
	// 渐变填充
	public static int PAINT_FILL_GRADIENT = 6;
	// 2010 渐变描边
	public static int PAINT_STROKE_GRADIENT2010 = 7;
	// 2010 渐变填充
	public static int PAINT_FILL_GRADIENT2010 = 8;
	// Bubble区域
	public static int PAINT_FILL_BUBBLE = 10;

	// 裁剪
	public static int PAINT_CLIP = -1;

	private int type;
	private Object paintInfo;
	private float lineWidth; // 线的宽度
	private float[] dashArr; // 线性虚线，调整线段和间隙
	private String lineCap; // 线形样式
	private String clip;
	private float[] rect;
	private float alpha;

	public Object getPaintInfo() {
		return paintInfo;
	}

	public void setPaintInfo(Object paintInfo) {
		this.paintInfo = paintInfo;
	}
	
	public String getClip() {
		return clip;
	}

	public void setClip(String clip) {
		this.clip = clip;
	}

	public String getLineCap() {
		return lineCap;
	}

	public void setLineCap(String lineCap) {
		this.lineCap = lineCap;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public float[] getDashArr() {
		return dashArr;
	}

	public void setDashArr(float[] dashArr) {
		this.dashArr = dashArr;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public float[] getRect() {
		return rect;
	}

	public void setRect(float[] rect) {
		this.rect = rect;
	}

	public float getAlpha() {
		return alpha;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	/**
	 * 统一为字符串
	 * 
	 * @param shape
	 * @param at
	 * @return
	 */
	public PathObj toCanvas(Shape shape, AffineTransform at) {
		// at is applied per point by appendPoint, so a PAINT_CLIP path (one with a ctm) stays in
		// user space.
		String pathData = toCanvasPathData(shape, at);
		// An empty shape gives "", and T and V then keep their earlier values. Returns this in
		// either case.
		if (pathData != null && pathData.length() != 0) {
			setT(ObjType.ObjType_PATH);
			setV(pathData);		
		}
		return this;
	}

	/**
	 * shape path to canvas path
	 * 
	 * @param path
	 * @param at
	 * @return
	 */
	public String toCanvasPathData(Shape path, AffineTransform at) {
		StringBuffer d = new StringBuffer(40);
		// The iterator is asked with no transform; at is applied per point in appendPoint, using
		// only its scale and translation.
		PathIterator iterator = path.getPathIterator(null);
		float[] seg = new float[6];
		int sType = 0;
		while (!iterator.isDone()) {
			sType = iterator.currentSegment(seg);
			switch (sType) {
			case PathIterator.SEG_MOVETO:
				d.append(this.PATH_MOVE);
				d.append(this.SPACE);
				appendPoint(d, seg[0], seg[1], at);
				break;
			case PathIterator.SEG_LINETO:
				d.append(this.PATH_LINE_TO);
				d.append(this.SPACE);
				appendPoint(d, seg[0], seg[1], at);
				break;
			case PathIterator.SEG_QUADTO:
				d.append(this.PATH_QUAD_TO);
				d.append(this.SPACE);
				appendPoint(d, seg[0], seg[1], at);
				appendPoint(d, seg[2], seg[3], at);
				break;
			case PathIterator.SEG_CUBICTO:
				d.append(this.PATH_CUBIC_TO);
				d.append(this.SPACE);
				appendPoint(d, seg[0], seg[1], at);
				appendPoint(d, seg[2], seg[3], at);
				appendPoint(d, seg[4], seg[5], at);
				break;
			case PathIterator.SEG_CLOSE:
				d.append(this.PATH_CLOSE);
				d.append(this.SPACE);
				break;
			default:
				// An unknown segment type throws Error, not an Exception, so ordinary catch blocks
				// will not stop it.
				throw new Error("invalid segmentType:" + sType);
			}
			iterator.next();
		}
		// Every token is followed by a space, and trim drops the last one, e.g. "M 0 0 L 5 2.5 Z".
		// A shape with no segments gives "".
		if (d.length() > 0) {
			return d.toString().trim();
		}
		return "";
	}

	/**
	 * shape path to canvas path
	 * 
	 * @param path
	 * @return
	 */
	public String toCanvasPathData(Shape path) {
		StringBuffer d = new StringBuffer(40);
		// Coordinates are written as the shape gives them.
		PathIterator iterator = path.getPathIterator(null);
		float[] seg = new float[6];
		int sType = 0;
		while (!iterator.isDone()) {
			sType = iterator.currentSegment(seg);
			switch (sType) {
			case PathIterator.SEG_MOVETO:
				d.append(this.PATH_MOVE);
				d.append(this.SPACE);
				appendPoint(d, seg[0], seg[1], null);
				break;
			case PathIterator.SEG_LINETO:
				d.append(this.PATH_LINE_TO);
				d.append(this.SPACE);
				appendPoint(d, seg[0], seg[1], null);
				break;
			case PathIterator.SEG_QUADTO:
				d.append(this.PATH_QUAD_TO);
				d.append(this.SPACE);
				appendPoint(d, seg[0], seg[1], null);
				appendPoint(d, seg[2], seg[3], null);
				break;
			case PathIterator.SEG_CUBICTO:
				d.append(this.PATH_CUBIC_TO);
				d.append(this.SPACE);
				appendPoint(d, seg[0], seg[1], null);
				appendPoint(d, seg[2], seg[3], null);
				appendPoint(d, seg[4], seg[5], null);
				break;
			case PathIterator.SEG_CLOSE:
				d.append(this.PATH_CLOSE);
				d.append(this.SPACE);
				break;
			default:
				throw new Error("invalid segmentType:" + sType);
			}
			iterator.next();
		}
		if (d.length() > 0) {
			return d.toString().trim();
		}
		return "";
	}

	/**
	 * append the path to +d+ ,convert the point according to +at+
	 * 
	 * @param d
	 * @param x
	 * @param y
	 * @param at
	 */
	public void appendPoint(StringBuffer d, float x, float y, AffineTransform at) {
		// 只有在不是clip的模式下才考虑变化
		if (this.type != PAINT_CLIP && at != null) {
			// Only the scale and translation terms of at are used, and shear and rotation are
			// ignored. E.g. scaleX 2 and translateX 10 map x=3 to 16.
			x = (float) (x * at.getScaleX() + at.getTranslateX());
			y = (float) (y * at.getScaleY() + at.getTranslateY());
		}		
		// Each coordinate ends with a space, which the path builders trim at the end.
		d.append(doubleString(x));
		d.append(this.SPACE);
		d.append(doubleString(y));
		d.append(this.SPACE);
	}

	/**
	 * convert double to string without trailing ".0" if double is integral value
	 * like 5.0 converts to "5". Keep only 4 digits after decimal point
	 * 
	 * @param d
	 *            the double to be converted
	 * @return String representation of double
	 */
	public final String doubleString(double d) {
		double absValue = Math.abs(d);
		// Whole values print without ".0" (5.0 gives "5"). A magnitude of 1e8 or more loses its
		// fraction, and past the int range the cast clamps to Integer.MAX_VALUE or MIN_VALUE.
		if (absValue >= 1.0E8 || (int) d == d) {
			return Integer.toString((int) d);
		}
		// Rounds to at most 4 decimals with trailing zeros dropped, e.g. 1.23456 gives "1.2346"
		// and 2.50004 gives "2.5".
		return decimalFormat.format(d);
	}

	// decimalFormats[i] keeps at most i digits after the decimal point
	protected DecimalFormat decimalFormat = decimalFormats[4];
	/**
	 * US symbols keep '.' as the decimal separator whatever the default locale is, so the path
	 * text reads the same everywhere.
	 */
	protected static DecimalFormatSymbols dsf = new DecimalFormatSymbols(
			Locale.US);
	/**
	 * Patterns are "#", "#.#", "#.##" and so on up to 12 '#' after the point.
	 */
	protected static DecimalFormat[] decimalFormats = new DecimalFormat[13];
	static {
		decimalFormats[0] = new DecimalFormat("#", dsf);
		String format = "#.";
		for (int i = 1; i < decimalFormats.length; i++) {
			format = format + "#";
			decimalFormats[i] = new DecimalFormat(format, dsf);
		}
	}

	/**
	 * Single-letter SVG-style path commands, with every token separated by exactly one space.
	 */
	String SPACE = " ";
	String PATH_CLOSE = "Z";// 结束路径，会自动闭合
	String PATH_CUBIC_TO = "C";// 三次贝塞尔
	String PATH_MOVE = "M";// 起点
	String PATH_LINE_TO = "L";// 直线
	String PATH_QUAD_TO = "Q";// 二次贝塞尔
}
