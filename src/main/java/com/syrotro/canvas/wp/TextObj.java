/*
 * Layer subclass that holds one text run's placement, width data, clip and link fields, and turns
 * them into a map for JSON output. Callers fill it through setters. toJSON then reads back through
 * the getters of the object passed in, always writing aid, y, h and startX and the other fields
 * only when they are set. dispose empties the per-character width list.
 */
package com.syrotro.canvas.wp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextObj extends Layer  {
	
	int aid;
	float y;//基线
	float h;//文字高度
	float alpha;
	/**
	 * charX和charx：
	 * 前者Array<String|number>池化处理文字宽数据，数字表示其下charX的索引，字符串表示宽度数值;
	 * 依据最后文字占宽（末字符startX即左对齐起点，后字符startX=前边所有字符宽的累加值）
	 * 后者Array<number>直接标识每个文字占宽
	 */
	float startX;
	List<Object> charX;
	String hyperlinkAddress;
	String clip;
	String rc;
	String offset;
	List<Integer> meta;
	List<Float> charx;
	
	/**
	 * Start and end offsets; in this class only their accessors read or write them.
	 */
	long sOffset;
	long eOffset;

	public long getsOffset() {
		return sOffset;
	}

	public void setsOffset(long sOffset) {
		this.sOffset = sOffset;
	}

	public long geteOffset() {
		return eOffset;
	}

	public void seteOffset(long eOffset) {
		this.eOffset = eOffset;
	}	

	public String getClip() {
		return clip;
	}

	public void setClip(String clip) {
		this.clip = clip;
	}

	public String getRc() {
		return rc;
	}

	public void setRc(String rc) {
		this.rc = rc;
	}
	
	public String getOffset() {
		return offset;
	}

	public void setOffset(String offset) {
		this.offset = offset;
	}

	public String getHyperlinkAddress() {
		return hyperlinkAddress;
	}

	public void setHyperlinkAddress(String hyperlinkAddress) {
		this.hyperlinkAddress = hyperlinkAddress;
	}

	public List<Object> getCharX() {
		return charX;
	}

	public void setCharX(List<Object> charX) {
		this.charX = charX;
	}	

	public float getStartX() {
		return startX;
	}

	public void setStartX(float startX) {
		this.startX = startX;
	}

	

	public float getAlpha() {
		return alpha;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public int getAid() {
		return aid;
	}

	public void setAid(int aid) {
		this.aid = aid;
	}

	public List<Float> getCharx() {
		return charx;
	}

	public void setCharx(List<Float> charx) {
		this.charx = charx;
	}

	public List<Integer> getMeta() {
		return meta;
	}

	public void setMeta(List<Integer> meta) {
		this.meta = meta;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	/**
	 * Only charx is cleared: the list object stays referenced, and charX and meta are left as they
	 * are.
	 */
	public void dispose() {
		if (charx != null && charx.size() > 0) {
			this.charx.clear();
		}
		
	}

	public float getH() {
		return h;
	}

	public void setH(float h) {
		this.h = h;
	}	
	
	/**
	 * Reads every value from the textObj argument, so calling it on one instance with another
	 * serialises the argument; sOffset, eOffset and charx are never put into the map.
	 */
	public Map toJSON(TextObj textObj) {
		Map<String, Object> map = new HashMap<>();
		map.put("aid", textObj.getAid());
		map.put("y", textObj.getY());
		map.put("h", textObj.getH());
		// An alpha of 0, the field default, counts as unset and is left out of the map.
		if (textObj.getAlpha() != 0) {
			map.put("alpha", textObj.getAlpha());
		}
		map.put("startX", textObj.getStartX());
		// Null and empty lists are both skipped; the string fields below follow the same rule,
		// using isEmpty.
		if (textObj.getCharX() != null && textObj.getCharX().size() > 0) {
			map.put("charX", textObj.getCharX());
		}
		if (textObj.getHyperlinkAddress() != null && !textObj.getHyperlinkAddress().isEmpty()) {
			map.put("hyperlinkAddress", textObj.getHyperlinkAddress());
		}
		if (textObj.getClip() != null && !textObj.getClip().isEmpty()) {
			map.put("clip", textObj.getClip());
		}
		if (textObj.getRc() != null && !textObj.getRc().isEmpty()) {
			map.put("rc", textObj.getRc());
		}
		if (textObj.getOffset() != null && !textObj.getOffset().isEmpty()) {
			map.put("offset", textObj.getOffset());
		}
		if (textObj.getMeta() != null && textObj.getMeta().size() > 0) {
			map.put("meta", textObj.getMeta());
		}
		return map;
	}
}
