/*
 * Records Java2D drawing calls as a list of objects instead of pixels: shapes, strings and images
 * become PathObj, TextObj, SSTextObj and ImageObj entries appended to the layer list or, for
 * spreadsheet text, the ssLayer list. Transform, clip, stroke and font live in the Batik
 * GraphicContext gc. Paint, composite and alpha are kept in this class so a colour can carry the
 * composite's alpha. Images and textures are written as files under a res folder inside fileName,
 * named by the static imgNum counter and de-duplicated through static maps, so that state is
 * shared by all instances. Consecutive strings with matching style and baseline are merged into
 * one text entry, and the static gradientType and gradientData are applied by the next draw, fill,
 * image or text call and then reset.
 */
package com.syrotro.canvas;

import com.syrotro.canvas.ss.SSDocumentData;
import com.syrotro.canvas.ss.SSTAttr;
import com.syrotro.canvas.ss.SSTextObj;
import com.syrotro.canvas.wp.DocumentData;
import com.syrotro.canvas.wp.ImageObj;
import com.syrotro.canvas.wp.Layer;
import com.syrotro.canvas.wp.ObjType;
import com.syrotro.canvas.wp.PathObj;
import com.syrotro.canvas.wp.TAttr;
import com.syrotro.canvas.wp.TextObj;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.AttributedCharacterIterator;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.batik.ext.awt.g2d.AbstractGraphics2D;
import org.apache.batik.ext.awt.g2d.GraphicContext;
import org.apache.batik.ext.awt.g2d.TransformStackElement;
import org.apache.batik.ext.awt.g2d.TransformType;
import org.apache.commons.io.FileUtils;

public class CanvasGraphic2D extends AbstractGraphics2D{

	/**
	 * Used as a directory: files are written to fileName/res/<n>.<ext>, while the emitted objects
	 * refer to them by the relative path res/<n>.<ext>.
	 */
	private String fileName ;
	
	 private static final AffineTransform IDENTITY = new AffineTransform();

	/**
	 * Backs getFontMetrics. It is the graphics of a 1x1 ARGB image, so metrics come from an
	 * ordinary in-memory image.
	 */
	protected Graphics2D fmg;

	/**
	 * Read by draw, fill, drawImage and dealWithTexturePaint to build the whole-canvas rectangle,
	 * so it must be set before any of them runs.
	 */
	protected Dimension canvasSize;
	protected Dimension canvasXY;
	private boolean hasFT;
	private boolean hasShape;

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}
	public void setDocData(DocumentData docData) {
		this.docData = docData;
	}

	/**
	 * Starts with an identity transform and empty output lists. The old row, column and style
	 * markers are -1, so the first spreadsheet string always opens a new run (currentCol 0 differs
	 * from oldCol -1).
	 */
	public CanvasGraphic2D(){
        // false keeps text as text in Batik's base class, so strings reach drawString instead of
        // being drawn as shapes.
        super(false);
        BufferedImage bi = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        fmg = bi.createGraphics();

        repeatBgImgMap = new HashMap<>();
        dc=new DecimalFormat(".00");
        dc4=new DecimalFormat(".0000");
        
        oldCol = -1;
        oldRow = -1;
        oldTextStyleIndex =-1;
        
        // The base constructor used here does not supply a context, so one with an identity
        // transform is created here.
        this.gc = new GraphicContext(new AffineTransform ());
        gc.validateTransformStack();

        layer = new ArrayList<Layer>();
        ssLayer = new ArrayList<SSTextObj>();
        pathObj = new PathObj();
        pathClip = new PathObj();
   }

	/**
	 * Shares the parent's layer, ssLayer and pathClip lists, so drawing through a child lands in
	 * the same output. paint, composite and alpha are fields of this class and are copied here,
	 * so a child starts with the parent's colour and composite.
	 */
	public CanvasGraphic2D(CanvasGraphic2D g) {
	        super(g);
	      

	        // Each child gets its own metrics graphics, number formats and repeat-image map; only
	        // the output lists, clip path, document data and paint state come from the parent.
	        BufferedImage bi = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
	        
	        this.fmg = bi.createGraphics();
	        
	        repeatBgImgMap = new HashMap<>();
	        dc=new DecimalFormat(".00");
	        dc4=new DecimalFormat(".0000");
	       
	        // Because the markers restart at -1 and currentCol starts at 0, the child's first
	        // spreadsheet string replaces its ssLayer with a new list of its own rather than
	        // appending to the shared one.
	        oldCol = -1;
	        oldRow = -1;
	        oldTextStyleIndex =-1;
	        fileName = g.fileName;
	        layer = g.layer;
	        ssLayer = g.ssLayer;
	        pathClip = g.pathClip;
	        canvasSize = g.canvasSize;
	        paint = g.paint;
	        realPaint = g.realPaint;
	        composite = g.composite;
	        alpha = g.alpha;
	        
	        // The same DocumentData object is used, so attribute ids handed out by parent and
	        // child come from one nextAttrId sequence.
	        setDocData(g.docData);
	        setSsDocData(g.ssDocData);
	}
	
	/**
	 * Returns the MD5 of the image's PNG encoding as lowercase hex. Leading zero digits are
	 * dropped by BigInteger.toString. dealWithTexturePaint uses the result as a content key, so
	 * equal-looking textures held in different image objects map to one file.
	 */
	public String getMD5(BufferedImage image){
		byte[] buffer = new byte[8192];
	     ByteArrayOutputStream	fo = null;
	     ByteArrayInputStream fs = null;
	     BigInteger bi  = null;
	     try {
	          fo = new ByteArrayOutputStream();
			MessageDigest md = MessageDigest.getInstance("MD5");
			int len = 0;  
		    // The image is encoded to PNG in memory first, so the digest covers the encoded bytes,
		    // not the raster's internal layout.
		    ImageIO.write(image, "png", fo);
		    fs = new ByteArrayInputStream(fo.toByteArray());
		    
		    while ((len = fs.read(buffer)) != -1) {  
                 md.update(buffer, 0, len);  
             }  
		    fo.close();
		    fs.close();
		    byte[] b = md.digest();
		    bi = new BigInteger(1, b);
		} catch (Exception e) {
		}
		return bi.toString(16);
	}
	
	/**
	 * Turns a shape painted with a TexturePaint into a PathObj whose paint info names the texture
	 * file. The texture's MD5 goes into the static imgPath, and its hash code is looked up in
	 * imgNumHash. On a miss the image is written as res/<imgNum>.png and imgNum advances after the
	 * object is added; on a hit the stored number is reused. The ratio of the anchor rectangle to
	 * the image size, and the angle of any rotate on the transform stack, are stored as the ctm.
	 */
	public void dealWithTexturePaint(Shape s,String sType){
		AffineTransform at = gc.getTransform();
    	
		TexturePaint texture=(TexturePaint) getPaint();
    	BufferedImage textureImage = texture.getImage();
    	
    
    	setImgPath(getMD5(textureImage));
    	if(textureImage.getWidth()<=0||textureImage.getHeight()<=0){
    		return;
    	}
    	boolean isAdd = true;
    	int imageNum = imgNum;
    	
    	// The map is static, so a texture already written by any instance reuses that file number
    	// instead of writing a new file.
    	if(imgNumHash.size()==0||imgNumHash.get(imgPath.hashCode())==null){
    		isAdd = true;
    		FileOutputStream fo = null;
        	ImageObj imgObj = null;
        	
        	try {
        		File out = new File(fileName + File.separator + "res");
        		if(!out.exists()){
        			out.mkdirs();
        		}
    			// The number is recorded only after the write succeeds. If an exception occurs,
    			// nothing is recorded but isAdd stays true, so imgNum still advances at the end.
    			fo = new FileOutputStream(fileName + File.separator + "res" + File.separator +imgNum+".png");
    			ImageIO.write(textureImage, "png", fo);
    			imgNumHash.put(imgPath.hashCode(), imgNum);
    		} catch (Exception e) {
    			e.printStackTrace();
    		} finally{
        		if(fo != null){
        			try {
						fo.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
        		}
        	}
    	}else{
    		isAdd = false;
    		imageNum = imgNumHash.get(imgPath.hashCode());
    	}
    	
    	// Cleared so that the next drawImage does not look up its image under this texture's key.
    	imgPath = null;
    	Stroke  stroke = 	 gc.getStroke();
    	PathObj pathObjs = new PathObj();
    	// The empty PathObj is replaced by whatever toCanvas builds from the shape and the current
    	// transform.
    	pathObjs = pathObjs.toCanvas(s,at);
    	
        if(isPPT){
        	pathObjs.setShapeID(shapeID);
        }
        if(PaintContext.mode == PaintContext.MODE_TEXT_BOX){
	        pathObjs.setObjId(PaintContext.id);
        }
        
        pathObjs.setColumID(PaintContext.columID);
        
    	if(stroke instanceof BasicStroke){
    	pathObjs.setDashArr(((BasicStroke)stroke).getDashArray());
        pathObjs.setLineWidth(((BasicStroke)stroke).getLineWidth());
    	}
       
		Shape tempShape = at.createTransformedShape(s);
       
        // Bounds of the shape after the full transform (shear included), each value rounded to two
        // decimals.
        float[] rect = {getFloatNum(tempShape.getBounds().x), getFloatNum(tempShape.getBounds().y), getFloatNum(tempShape.getBounds().width), getFloatNum(tempShape.getBounds().height)};
        pathObjs.setRect(rect);
        
        // A clip is attached only when it neither contains the shape's bounds nor covers the whole
        // canvas. For example, a clip of 0,0,1000,1000 on an 800x600 canvas attaches nothing. The
        // clip type is CLIP when the path already carries a ctm and NONE otherwise.
        if(!(getClip().contains(s.getBounds())||getClip().getBounds().contains(new Rectangle(0, 0, getCanvasSize().width, getCanvasSize().height)))){
        	if(pathObjs.getCtm()!=null&&pathObjs.getCtm().length>0){
    			pathClip.setType(PathObj.PAINT_CLIP);
        	}else{
    			pathClip.setType(PathObj.PAINT_NONE);
            }
			pathClip = pathClip.toCanvas(getClip(),at);
	  		pathObjs.setClip((String)pathClip.getV()) ;
        }
        
        // The path is relative to fileName and uses the platform separator.
        pathObjs.setPaintInfo("res" + File.separator +imageNum+".png");
        if("stroke".equals(sType)){
        	pathObjs.setType(PathObj.PAINT_STROKE_TEXTURE);
    	}
    	if("fill".equals(sType)){
    		pathObjs.setType(PathObj.PAINT_FILL_TEXTURE);
    	}
    	
    	
    	
        Rectangle2D textureRect = texture.getAnchorRect();
    	double[] ctm = null;
    	
    	// Example: an anchor rectangle of 20x10 over a 10x10 image gives ctm {2.0, 1.0, 0}. An
    	// anchor equal to the image size leaves ctm null.
    	if(textureRect.getWidth()/textureImage.getWidth()!=1||textureRect.getHeight()/textureImage.getHeight()!=1){
    		ctm = new double[]{textureRect.getWidth()/textureImage.getWidth(),textureRect.getHeight()/textureImage.getHeight(),0};
    		pathObjs.setCtm(ctm);
    	}
        
    	TransformStackElement[] transformStackElements = gc.getTransformStack();
    	
    	// For each rotate element, its first parameter (the angle) goes into slot 2 of the
    	// scale ctm. If no scale was recorded, it becomes a one-element ctm. A later rotate
    	// overwrites an earlier one.
    	for(TransformStackElement transformStackElement:transformStackElements){
    		if(transformStackElement.getType().toInt()==TransformType.TRANSFORM_ROTATE){
    			if(ctm == null){
    				ctm = new double[]{transformStackElement.getTransformParameters()[0]};
    			}else if(ctm != null&&ctm.length == 3){
    				ctm[2] = transformStackElement.getTransformParameters()[0];
    			}
    			pathObjs.setCtm(ctm);
    		}
    	}
    	
    	// Unlike solid fills, which take alpha from the colour, the texture's alpha comes from the
    	// composite.
    	if(getComposite()!=null){
    		float alpha = ((AlphaComposite)getComposite()).getAlpha();
    		pathObjs.setAlpha(alpha);
    	}
    	
    	// The object is kept only if toCanvas produced path data, but a newly written file still
    	// advances the counter.
    	if(pathObjs.getV()!=null)layer.add(pathObjs);
    	if(isAdd)imgNum++;
	}
	/**
	 * Records a stroked outline. Texture paints go to dealWithTexturePaint. Eligible Path2D shapes
	 * with more than 200 coordinate slots are rasterised through path2img. A BasicStroke becomes a
	 * stroke path with dash, width, cap, colour and an optional clip. Any other stroke is outlined
	 * with createStrokedShape and the outline is passed to fill.
	 */
	public void draw(Shape s){
		// Clearing oldtext ends text merging, so a string drawn after any shape starts a new text
		// entry.
		oldtext=null;
		// Only shapes whose integer bounds are 0 by 0 are dropped; a horizontal line from (0,0) to
		// (10,0) has bounds 10x0 and is still recorded.
		if (s.getBounds().width==0&&s.getBounds().height==0) {
	     		return;
		}
        if(getPaint() instanceof TexturePaint){
        	dealWithTexturePaint( s,"stroke");
    		return;
        }
		// Skipped when the current shapeID is in the static shapeIDlist or the bounds area reaches
		// 1,000,000 (for example 1000x1000). The count is the length of the path's internal array,
		// which can exceed the coordinates in use. Any exception falls through to vector output.
		if(s instanceof Path2D&&!shapeIDlist.contains(shapeID)&&s.getBounds().width*s.getBounds().height<1000000){
			try {
				int num = getNumOfCoordinates((Path2D) s);
				if(num>200){
					path2img(s,"stroke");
					return	;
				};
			} catch (Exception e) {
			}
		}
		String cap = "";

		AffineTransform at = gc.getTransform();
		PathObj pathObjs = new PathObj();
		if(inSSCell){
			pathObjs.setR(currentRow+"");
			pathObjs.setC(currentCol+"");
		}
		pathObjs.setType(PathObj.PAINT_STROKE);

	 	Stroke  stroke = 	 gc.getStroke();
	 	
	 	pathObjs.setColumID(PaintContext.columID);
	 	
	 	// Dash and width come from the untransformed stroke; only the cap is read from the
	 	// transformed copy below.
	 	if(stroke instanceof BasicStroke){
	 	pathObjs.setDashArr(((BasicStroke)stroke).getDashArray());
        pathObjs.setLineWidth(((BasicStroke)stroke).getLineWidth());
	 	}
        
        
        // Scales the stroke to device space before its end cap is read and mapped to a lowercase
        // name.
        stroke = transformStroke(stroke,at);
        
        if (stroke instanceof BasicStroke) {
        	switch (((BasicStroke)stroke).getEndCap()) {
        	case BasicStroke.CAP_BUTT:
        		cap = "butt";
        		break;
        	case BasicStroke.CAP_ROUND:
        		cap = "round";
        		break;
        	case BasicStroke.CAP_SQUARE:
        		cap = "square";
        	default:
        		break;
        		
        		
        	}
        	pathObjs.setLineCap(cap);
        
        // When the transform is more than a translation, the full matrix is stored in getMatrix
        // order (scaleX, shearY, shearX, scaleY, translateX, translateY). The type set here is
        // later replaced by PAINT_STROKE; only the ctm is kept.
        if(isCtm(at)){
    		pathObjs.setCtm(new double[]{at.getScaleX(),at.getShearY(),at.getShearX(),at.getScaleY(),at.getTranslateX(),at.getTranslateY()});
    		pathObjs.setType(PathObj.PAINT_CLIP);
    	}
        
        pathObjs = pathObjs.toCanvas(s,at);
        // Bounds are scaled and translated but shear is ignored. Example: bounds (10,20,30,40)
        // under scale 2 and translate (5,5) give (25,45,60,80).
        float[] rect = {getFloatNum(s.getBounds().x*at.getScaleX()+at.getTranslateX()), getFloatNum(s.getBounds().y*at.getScaleY()+at.getTranslateY()), getFloatNum(s.getBounds().width*at.getScaleX()), getFloatNum(s.getBounds().height*at.getScaleY())};
        
        if(isPPT){
        	pathObjs.setShapeID(shapeID);
        }
        if(PaintContext.mode == PaintContext.MODE_TEXT_BOX){
	        pathObjs.setObjId(PaintContext.id);
        }
        
        pathObjs.setRect(rect);
        
        // For spreadsheet conversion this replaces any row and column set above, and a negative
        // row or column is stored as null.
        if(isSSConvert){
			pathObjs.setR(getCurrentRow()<0?null:(getCurrentRow()+ ""));
			pathObjs.setC(getCurrentCol()<0?null:(getCurrentCol()+ ""));
		}
        
   	 	// Unlike fill and texture paths, strokes also require a non-empty clip before a clip is
   	 	// attached.
   	 	if((getClip().getBounds().width!=0||getClip().getBounds().height!=0)&&!(getClip().contains(s.getBounds())||getClip().getBounds().contains(new Rectangle(0, 0, getCanvasSize().width, getCanvasSize().height)))){
   	 		if(pathObjs.getCtm()!=null&&pathObjs.getCtm().length>0){
    			pathClip.setType(PathObj.PAINT_CLIP);
       	}else{
    			pathClip.setType(PathObj.PAINT_NONE);
     	}
	         
   		pathClip = pathClip.toCanvas(getClip(),at);
      pathObjs.setClip((String)pathClip.getV()) ;
    }
   	 	
		// The colour's alpha as a fraction, for example 128/255 ≈ 0.502, is used both in the rgba
		// string and as the object's alpha.
		float alpha = (float)getColor().getAlpha()/255;
    	pathObjs.setPaintInfo("rgba("+getColor().getRed()+","+getColor().getGreen()+","+getColor().getBlue()+","+alpha+")");
    	pathObjs.setAlpha(alpha);
    	
    	pathObjs.setType(PathObj.PAINT_STROKE);
    	
		// A pending gradient replaces the colour: type 0 and type 1 give the two stroke-gradient
		// kinds. The static values are reset after the object is added, so one gradient applies to
		// exactly one draw.
		if(gradientType==0){
	    	pathObjs.setPaintInfo(gradientData);
	    	pathObjs.setType(PathObj.PAINT_STROKE_GRADIENT);
		}else if(gradientType==1){
			pathObjs.setPaintInfo(gradientData);
	    	pathObjs.setType(PathObj.PAINT_STROKE_GRADIENT2010);
		}
		
		if(pathObjs.getV()!=null)layer.add(pathObjs);
		
		if(gradientType>-1){
			gradientData = new Object();
			gradientType = -1;
		}
	 	}else{
	 		// Non-basic strokes are turned into their outline shape and recorded as a fill with
	 		// the current paint.
	 		Shape strokedShape = stroke.createStrokedShape(s);
	 		
	 		fill(strokedShape);
	 	}
	}
	
	/**
	 * Scales line width, dash lengths and dash phase by the square root of the absolute
	 * determinant, the geometric mean of the axis scales. For example, scaling x by 2 and y by 8
	 * gives determinant 16 and turns a width of 1.5 into 6. Non-basic strokes are returned
	 * unchanged.
	 */
	private Stroke transformStroke(Stroke stroke,AffineTransform at) {
         if (!(stroke instanceof BasicStroke)) {
             return stroke;
         }
         BasicStroke st = (BasicStroke)stroke;
         
         float scale = (float)Math.sqrt(Math.abs(at.getDeterminant()));
         
         float[] dash = st.getDashArray();
         if (dash != null) {
             for(int k = 0; k < dash.length; k++){
                 dash[k] *= scale;
             }
         }
         return new BasicStroke(st.getLineWidth() * scale,
                                st.getEndCap(),
                                st.getLineJoin(),
                                st.getMiterLimit(),
                                dash,
                                st.getDashPhase() * scale);
      }
	/**
	 * Rendered and renderable images add nothing to the layer list; only drawImage with an Image
	 * produces image output.
	 */
	public void drawRenderedImage(RenderedImage img,AffineTransform xform){
	}
	
	public void drawRenderableImage(RenderableImage img,AffineTransform xform){
		
	}
	
	/**
	 * Builds spreadsheet text attributes from the current font, metrics and colour. Each field is
	 * left null when its value equals the constant it is compared with: a size-16 font leaves the
	 * size null, while size 12 stores "12". Black and full opacity likewise store nothing.
	 * drawString keys de-duplication on createAttrStr of the result.
	 */
	private SSTAttr getSSTAttr(){
		
		SSTAttr tAttr = new SSTAttr();
		tAttr.setFont(getFont().getFamily());
		tAttr.setFontSize(getFont().getSize()==16?null:(getFont().getSize()+""));
		tAttr.setH(getFontMetrics(getFont()).getHeight()==19?null:(getFontMetrics(getFont()).getHeight()+""));
		tAttr.setAs(getFontMetrics(getFont()).getAscent()==15?null:(getFontMetrics(getFont()).getAscent()+""));
		tAttr.setDs(getFontMetrics(getFont()).getDescent()==2?null:(getFontMetrics(getFont()).getDescent()+""));
		tAttr.setAlpha(getColor().getAlpha()==255?null:((float)getColor().getAlpha()/255)+"");
		tAttr.setB(getFont().isBold()?"1":null);
		tAttr.setI(getFont().isItalic()?"1":null);
		tAttr.setColor(getColor().equals(Color.BLACK)?null:("rgba("+getColor().getRed()+","+getColor().getGreen()+","+getColor().getBlue()+","+((float)getColor().getAlpha()/255)+")"));
		return tAttr;
	} 
	/**
	 * Rounds to two decimals through the ".00" pattern, for example 3.14159 becomes 3.14. A value
	 * of 0.5 formats as ".50", which Float.valueOf still parses.
	 */
	private Float getFloatNum(float num){
         
          return Float.valueOf(dc.format(num));
	}
	private Float getFloatNum(double num){
         
        return Float.valueOf(dc.format(num));
	}
	/**
	 * Rounds to four decimals, so isCtm treats 0.99999 as 1.0 and ignores tiny floating-point
	 * noise in the matrix.
	 */
	private double getDoubleNum4(double num){
		return Double.valueOf(dc4.format(num));
	}
	/**
	 * Records text. When spreadsheet data is set and this is not a chart conversion, strings go to
	 * ssLayer as SSTextObj runs, merged while the cell, style index, baseline, transform and font
	 * stay the same. Otherwise they go to layer as TextObj runs. A string is merged into the
	 * previous one when it belongs to the same context, lies further right on the same baseline
	 * and has an identical style. Merged runs keep per-string x positions in charX.
	 */
	public void drawString(String str,float x,float y){
		pathObj = null;
		// A lone backspace or one of two private-use code points produces no output.
		if(str.length()==1&&str.charAt(0)=='\b')return;
		if(str.length()==1&&str.charAt(0)=='\ue5d8')return;
		if(str.length()==1&&str.charAt(0)=='\ue003')return;
		// savTxf is the transform before any font transform is applied and savTxf1 the one after.
		// The emitted ctm and translation use savTxf1, and savTxf is restored at the end.
		AffineTransform savTxf = gc.getTransform();
	 	AffineTransform txtTxf = transformText(x, y);
	 	AffineTransform savTxf1 = gc.getTransform();
	 	float alpha = (float)getColor().getAlpha()/255;
		if(ssDocData!=null&&!ssChartConvert){
			// A new row or column starts a fresh ssLayer list, and its first string a new SSTextObj.
			// -1 from the constructor forces this on the first call.
			if(currentCol!=oldCol||currentRow!=oldRow){
		    	 ssLayer =  new ArrayList<SSTextObj>();
		    	 oldFont = null;
		    	 oldCol = currentCol;
		    	 oldRow = currentRow;
		    }
			
			// A new run starts on a change of style index, baseline y, effective transform or
			// font, or when oldFont was cleared by a cell change.
			if(oldTextStyleIndex != currentTextStyleIndex || oldy != y || (savTxf1==null&&oldSavTxf1!=null)||(savTxf1!=null&&!savTxf1.equals(oldSavTxf1))||oldFont==null||!oldFont.equals(getFont())  ){
		    	 SSTextObj ssText = new SSTextObj();
		    	 ssCharX = new ArrayList<Float>();
		 		 oldx = x;
				 oldy = y;
				 temp = str;
				 oldFont = getFont();
				 oldSavTxf1 = savTxf1;
				 SSTAttr sstAttr = getSSTAttr();
				 // Attributes are shared by their attribute string: a new one takes nextAttrId and
				 // is appended to attr, and a known one reuses its id.
				 if (ssDocData.attributes.get(sstAttr.createAttrStr()) == null) {
					 sstAttr.setId(ssDocData.nextAttrId);
					 ssDocData.attributes.put(sstAttr.createAttrStr(), sstAttr);
					 ssDocData.attr.add(sstAttr);
					 ssText.setT(ssDocData.nextAttrId);
					 
					 ssDocData.nextAttrId++;
				 } else {
					 sstAttr = ssDocData.attributes.get(sstAttr.createAttrStr());
					 ssText.setT(sstAttr.getId());
				}
				// Spreadsheet hyperlinks are keyed "row,col", for example "3,5". The entry is
				// removed once used, so only the first run in that cell carries the link.
				if(hyperlink!=null&&hyperlink.size()>0){
					String hyperlinkAddress = hyperlink.get(currentRow+","+currentCol);
					if(hyperlinkAddress!=null){
						ssText.setHyperlinkAddress(hyperlinkAddress);
						hyperlink.remove(currentRow+","+currentCol);
					}
				}
		 		ssText.setV(temp);
		 		ssCharX.add(getFloatNum(x));
		 		ssText.setCharX(ssCharX);
		 		ssText.setY(getFloatNum(y));
		 		
		 		// Only a non-identity linear part is recorded. A pure translation is not stored,
		 		// and x and y stay untranslated in this branch.
		 		if(savTxf1!=null&&(savTxf1.getScaleX()!=1||savTxf1.getShearY()!=0||savTxf1.getShearX()!=0||savTxf1.getScaleY()!=1)){
		 			ssText.setCtm(new double[]{savTxf1.getScaleX(),savTxf1.getShearY(),savTxf1.getShearX(),savTxf1.getScaleY(),savTxf1.getTranslateX(),savTxf1.getTranslateY()});
		 		}
				oldssText = ssText;
		 		ssLayer.add(ssText);
		 		// index points at the open run so that appended strings can replace it in place.
		 		index = ssLayer.size()-1;
		 		oldTextStyleIndex = currentTextStyleIndex;
			}else{
		 		// Same run: the text is appended and this call's x is added to ssCharX, one entry
		 		// per call. For example, "a" at 10 then "b" at 17 gives "ab" with positions [10.0,
		 		// 17.0].
		 		oldx = x;
		 		oldssText.setV(temp = (temp + str));
		 		ssCharX.add(getFloatNum(x));
		 		oldssText.setCharX(ssCharX);
		 		ssLayer.set(index,oldssText);
		    }
			// Undoes the font transform that transformText concatenated into gc.
			if(txtTxf != null){
				setTransform(savTxf);
			}
		}else{
			 boolean inCell = false;
			 
			 // Inside a table, merging needs the previous text to have the same cell string and a
			 // first meta value equal to the negated current table id.
			 if(PaintContext.mode == PaintContext.MODE_TABLE&&oldtext!=null&&((String)PaintContext.obj).equals(oldtext.getRc())&&PaintContext.currentTableId==(0-oldtext.getMeta().get(0))){
				 inCell = true;
			 }
			 // Outside tables, merging is allowed by default. A positive first meta value compares
			 // column, paragraph and line. A negative one compares the negated id, column,
			 // paragraph and line. A previous text without meta, as in header or footer mode,
			 // leaves merging allowed.
			 if(PaintContext.mode != PaintContext.MODE_TABLE){
			     inCell = true;
				 if(oldtext!=null&&oldtext.getMeta()!=null&&oldtext.getMeta().get(0)>0){
					 if(oldtext.getMeta().get(0)==PaintContext.columID&&oldtext.getMeta().get(1)==PaintContext.paraID&&oldtext.getMeta().get(2)==PaintContext.lineID){
						 inCell = true;
					 }else{
						 inCell = false;
					 }
				 }else if(oldtext!=null&&oldtext.getMeta()!=null&&oldtext.getMeta().get(0)<0){
					 if(oldtext.getMeta().get(0)==(0-PaintContext.id)&&oldtext.getMeta().get(1)==PaintContext.columID&&oldtext.getMeta().get(2)==PaintContext.paraID&&oldtext.getMeta().get(3)==PaintContext.lineID){
						 inCell = true;
					 }else{
						 inCell = false;
					 }
				 }
			 }
			
			// Merging also requires x strictly right of the previous string, the same baseline,
			// font, colour, bold, italic, size and alpha, an untransformed font, an equal non-null
			// transform and the same style index.
			if(inCell&&oldtext!=null && oldx<x && oldy == y &&getFont().equals(oldFont)&&getColor().equals(oldColor)&&!getFont().isTransformed()&&getFont().isBold()==isBold&&getFont().isItalic()==isItalic&&getFont().getSize()==size&&alpha==oldAlpha&&(oldSavTxf1!=null&&oldSavTxf1.equals(savTxf1))&&oldTextStyleIndex == currentTextStyleIndex){
				// The gap from the previous string, rounded to two decimals, before x is
				// translated.
				float nGap = getFloatNum(x-oldx);
				oldx = x;
			
			// Without a ctm the run's positions are absolute, so the translation is added. With a
			// ctm they stay in user space, matching how startX was stored.
			if(oldtext.getCtm()==null||oldtext.getCtm().length==0){
				x+=savTxf1.getTranslateX();
			}
			// charX compresses equal spacing: a gap followed by a "g<n>" count replaces individual
			// positions. For example, strings at 10, 17, 24 and 31 (no ctm, zero translation)
			// leave startX 10 and charX [7.0, "g3"]. A following string at 40 (gap 9) appends
			// 40.0.
			if(gap == 0){
				gap = nGap;
				num = 1;
				charX.add(getFloatNum(x));
			}else{
				if(gap == nGap){
			 		num++;
			 		if(charX.get(charX.size()-1) instanceof String){
			 			charX.set(charX.size()-1, "g"+num);
			 		}else{
			 			charX.set(charX.size()-1, gap);
				 		charX.add("g"+num);
			 		}
				}else{
					gap = nGap;
					num = 1;
					charX.add(getFloatNum(x));
				}
			}
			 	// The run's end offset follows the static eOffset of the latest string merged into
			 	// it.
			 	oldtext.seteOffset(eOffset);
				oldtext.setV(temp = (temp + str));
		 		oldtext.setCharX(charX);
		 		layer.set(index,oldtext);
	        }else{
	        	// Starts a new run. charX is cleared here, and gap is reset below so that the
	        	// first merge stores an absolute x.
	        	charX = new ArrayList<Object>();
		 		TextObj text = new TextObj();
		 		List<Integer> meta = new ArrayList<Integer>();

		 		if(isPPT){
		        	text.setShapeID(shapeID);
		        }
		 		
		       if(PaintContext.mode == PaintContext.MODE_TEXT_BOX){
		       	meta.add(0-PaintContext.id);
		       }else if(PaintContext.mode == PaintContext.MODE_TABLE){
		       	text.setRc((String)(PaintContext.obj));
		       	meta.add(0-PaintContext.currentTableId);
		       }else if(PaintContext.mode == PaintContext.MODE_AUTOSHAPE){
		       	meta.add(0-PaintContext.id);
		       }

		       // The clip is taken under savTxf, the transform without the font transform.
		       // Text-box, table, autoshape and spreadsheet text replace it below.
		       if(getClip()!=null){
		    	   text.setClip(new PathObj().toCanvasPathData(getClip(), savTxf));
		       }

		       meta.add(PaintContext.columID);
			   meta.add(PaintContext.paraID);
				meta.add(PaintContext.lineID);
				if(PaintContext.mode !=PaintContext.MODE_HEADER &&PaintContext.mode !=PaintContext.MODE_FOOTER )text.setMeta(meta);
	        	
		 		// Snapshot of position and style that the next call compares against to decide
		 		// whether to merge.
		 		oldx = x;
				oldy = y;
				oldFont = getFont();
				oldAlpha = alpha;
				oldSavTxf1 = savTxf1;
				oldColor = getColor();
				temp = str;
				isBold = getFont().isBold();
				isItalic = getFont().isItalic();
				size = getFont().getSize();
				// Attributes are de-duplicated by the hash code of toString. The colour is stored
				// as rgb without alpha; alpha is set on the text itself when it is not 1.
				tAttr = new TAttr();
				tAttr.setFont(exchangeFontName(oldFont.getFamily()));
				tAttr.setSize(size);
				if(isBold)tAttr.setB(1);
				if(isItalic)tAttr.setI(1);
				tAttr.setColor("rgb("+getColor().getRed()+","+getColor().getGreen()+","+getColor().getBlue()+")");
				if (docData.attributes.get(tAttr.toString().hashCode()) == null) {
					tAttr.setId(docData.nextAttrId);
					docData.attributes.put(tAttr.toString().hashCode(), tAttr);
					docData.attr.add(tAttr);
					text.setAid(docData.nextAttrId);
					docData.nextAttrId++;
				} else {
					TAttr tAttrTmp = (TAttr)docData.attributes.get(tAttr.toString().hashCode());
					text.setAid(tAttrTmp.getId());
				}
				
				// With a ctm the matrix is stored and x, y stay in user space. Otherwise the
				// translation is added, so translate (100,50) and a string at (10,20) give startX
				// 110 and y 70.
				if(isCtm(savTxf1)){
					text.setCtm(new double[]{savTxf1.getScaleX(),savTxf1.getShearY(),savTxf1.getShearX(),savTxf1.getScaleY(),savTxf1.getTranslateX(),savTxf1.getTranslateY()});
				}else{
					x+=savTxf1.getTranslateX();
					y+=savTxf1.getTranslateY();
				}
		 		
		 		// A fresh pathClip is built from the current clip, replacing the field and the
		 		// clip set above.
		 		if((PaintContext.mode == PaintContext.MODE_TEXT_BOX || PaintContext.mode == PaintContext.MODE_TABLE || PaintContext.mode == PaintContext.MODE_AUTOSHAPE || isSSConvert)&& getClip()!=null){
		 			pathClip = new PathObj();
		 			if(text.getCtm()!=null&&text.getCtm().length>0){
		    			pathClip.setType(PathObj.PAINT_CLIP);
		        	}else{
		    			pathClip.setType(PathObj.PAINT_NONE);
		             }
		 			
		 			pathClip = pathClip.toCanvas(getClip(),savTxf);
		 			text.setClip((String)pathClip.getV()) ;
		 		}
		 		
		 		if(hyperlink!=null&&hyperlink.size()>0){
					// Document-text hyperlinks are keyed by the truncated translated x and y
					// joined with no separator, for example x 110.7 and y 70.2 give "11070". The
					// entry is removed after use.
					String location = ((int)x)+""+((int)y);
					String hyperlinkAddress = hyperlink.get(location);
					if(hyperlinkAddress!=null){
						text.setHyperlinkAddress(hyperlinkAddress);
						hyperlink.remove(location);
					}
				}
		 		text.setsOffset(sOffset);
		 		text.seteOffset(eOffset);
                 // When isFirst or isTwo is set, the offset comes from the matching PaintContext
                 // map at paraID-1, with isFirst taking precedence.
                 if(isFirst&&PaintContext.differ1!=null&&PaintContext.differ1.get((PaintContext.paraID-1))!=null){
		 		      		text.setOffset(PaintContext.differ1.get(PaintContext.paraID-1));
		 		     }else if(isTwo&&PaintContext.differ2!=null&&PaintContext.differ2.get((PaintContext.paraID-1))!=null){
		 		    	    text.setOffset(PaintContext.differ2.get(PaintContext.paraID-1));
		 		      }
		 		text.setV(temp);
		 		text.setT(ObjType.ObjType_TEXT);
		 		text.setY(getFloatNum(y));
				// The height comes from fmg's metrics for the current font.
				text.setH(getFontMetrics(getFont()).getHeight());
				if(oldAlpha!=1)text.setAlpha(oldAlpha);
		 		text.setStartX(getFloatNum(x));
		 		// A gap of 0 makes the first merge into this run store an absolute x before any
		 		// spacing compression.
		 		gap = 0;
				oldtext = text;
		 		layer.add(text);
		 		index = layer.size()-1;
		 		oldTextStyleIndex = currentTextStyleIndex;
		    }
			
			if(gradientType > -1){
				gradientData = new Object();
				gradientType = -1;
			}
			if(txtTxf != null){
				setTransform(savTxf);
			}
		}
	}
	
	/**
	 * When the font has a non-identity transform, concatenates it into gc around (x, y) so the
	 * glyph origin stays fixed. It returns that font transform, or null when nothing was applied,
	 * which tells drawString whether to restore savTxf.
	 */
	private AffineTransform transformText(float x,float y){
		
		AffineTransform txtTxf = null;
		 Font font = getFont();
		    if (font != null) {
			txtTxf = font.getTransform();
			if (txtTxf == null ||
			    txtTxf.isIdentity())
			    {
				txtTxf = null;
			    } else {
				AffineTransform t = new AffineTransform();
				t.translate(x, y);
				t.concatenate(txtTxf);
				t.translate(-x, -y);
				transform(t);
			    }
		    }
		 return txtTxf;
	}
	/**
	 * Returns true when the transform needs a stored matrix: any negative scale or shear, or a
	 * scale or shear whose absolute value, rounded to four decimals, is neither 0 nor 1. A pure
	 * translation gives false, scale 2 gives true, a 90-degree rotation gives true (shearX is -1),
	 * and scale 0.99999 gives false.
	 */
	private boolean isCtm(AffineTransform at){
		double scaleX = at.getScaleX();
		double scaleY = at.getScaleY();
		double scaleXabs = Math.abs(getDoubleNum4(scaleX));
		double scaleYabs = Math.abs(getDoubleNum4(scaleY));
		double shearX = at.getShearX();
		double shearY = at.getShearY();
		double shearXabs = Math.abs(getDoubleNum4(at.getShearX()));
		double shearYabs = Math.abs(getDoubleNum4(at.getShearY()));
		
		
		if(scaleX < 0 || scaleY < 0|| (scaleXabs!=1&&scaleXabs!=0)|| (scaleYabs!=1&&scaleYabs!=0)
				||shearX < 0 || shearY < 0|| (shearXabs!=1&&shearXabs!=0)|| (shearYabs!=1&&shearYabs!=0)){
			return true;
		}else{
			return false;
		}
	}
	
	public void drawString(AttributedCharacterIterator iterator,float x,float y){
		System.out.println("asdasdasdas");
	}
    
	
	/**
	 * Rectangles take the same path as any other filled shape.
	 */
	public void fillRect(int x,int y,int width,int height){
		fill(new Rectangle(x, y, width, height));
		
	}

	/**
	 * Records a filled shape. Texture paints go to dealWithTexturePaint, and eligible Path2D
	 * shapes with more than 200 coordinate slots are rasterised. Everything else becomes a fill
	 * path with colour, alpha, bounds and an optional clip. A pending gradientType of 0, 1 or 2
	 * turns it into one of two gradient types or the bubble type.
	 */
	public void fill(Shape s) {
		oldtext=null;
		if (s.getBounds().width==0&&s.getBounds().height==0) {
     		return;
		}
		
		// A 1-pixel-high Rectangle whose bottom edge lies exactly on the clip's top edge is made 2
		// high. For example, y 99, height 1 under a clip starting at y 100 becomes height 2 and
		// overlaps the clip by one row.
		if(s instanceof Rectangle&&s.getBounds().height==1&&s.getBounds().y+s.getBounds().height==getClip().getBounds().y){
			s = new Rectangle(s.getBounds().x, s.getBounds().y, s.getBounds().width, 2);
		}
		
	 	AffineTransform at = gc.getTransform();
	 	PathObj pathObjs = new PathObj();
	 	
	 	if(getPaint() instanceof TexturePaint){
	 		dealWithTexturePaint( s,"fill");
    		return;
	 	}
	 	
        if(getPaint() instanceof TexturePaint){

        	TexturePaint texture=(TexturePaint) getPaint();
        	BufferedImage textureImage = texture.getImage();
        	if(textureImage.getWidth()<=0||textureImage.getHeight()<=0){
        		return;
        	}
        	
        	
        	if(isSSConvert&&repeatBgImgMap!=null&&repeatBgImgMap.get(textureImage.hashCode())!=null){
            	ImageObj imgObj = new ImageObj();
            	imgObj.setT(ObjType.ObjType_IMAGE);
            	imgObj.setV("res" + File.separator +imgNum+".png");
            	
            	float[] rect = {getFloatNum(s.getBounds().x*at.getScaleX()+at.getTranslateX()), getFloatNum(s.getBounds().y*at.getScaleY()+at.getTranslateY()), getFloatNum(s.getBounds().width*at.getScaleX()), getFloatNum(s.getBounds().height*at.getScaleY())};
            	
            	pathObjs = pathObjs.toCanvas(getClip(),at);
    	 	    imgObj.setClip(pathObjs==null?null:(String)pathObjs.getV()) ;
            	imgObj.setRepeat(1);
            	imgObj.setRect(rect);
            	
            	if(isPPT){
            		imgObj.setShapeID(shapeID);
            	}
            	
            	if(isSSConvert){
			        imgObj.setR(getCurrentRow()<0?null:(getCurrentRow()+ ""));
			        imgObj.setC(getCurrentCol()<0?null:(getCurrentCol()+ ""));
            	}
            	
            	layer.add(imgObj);
        		return;
        	}
 
        	FileOutputStream fo = null;
        	ImageObj imgObj = null;
        	
        	try {
        		File out = new File(fileName + File.separator + "res");
        		if(!out.exists()){
        			out.mkdirs();
        		}
    			fo = new FileOutputStream(fileName + File.separator + "res" + File.separator +imgNum+".png");
    			ImageIO.write(textureImage, "png", fo);
    			
    			if(repeatBgImgMap!=null){
    				repeatBgImgMap.put(textureImage.hashCode(), "res" + File.separator +imgNum+".png");
    			}
    			
            	imgObj = new ImageObj();
            	imgObj.setT(ObjType.ObjType_IMAGE);
            	imgObj.setV("res" + File.separator +imgNum+".png");
            	
            	float[] rect = {getFloatNum(s.getBounds().x*at.getScaleX()+at.getTranslateX()), getFloatNum(s.getBounds().y*at.getScaleY()+at.getTranslateY()), getFloatNum(s.getBounds().width*at.getScaleX()), getFloatNum(s.getBounds().height*at.getScaleY())};
            	
        	 pathObjs = pathObjs.toCanvas(getClip(),at);
        	 
        	 imgObj.setClip(pathObjs==null?null:(String)pathObjs.getV()) ;
            	
            	imgObj.setRepeat(1);
            	imgObj.setRect(rect);
            	
            	if(isPPT){
	            	imgObj.setShapeID(shapeID);
	            }
            	
            	if(isSSConvert){
            		imgObj.setR(getCurrentRow()<0?null:(getCurrentRow()+ ""));
                    imgObj.setC(getCurrentCol()<0?null:(getCurrentCol()+ ""));
            	}
            	layer.add(imgObj);
            	imgNum++;
    		} catch (Exception e) {
    			e.printStackTrace();
    		} finally{
        		if(fo != null){
        			try {
						fo.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
        		}
        	}
        	return;
        }
        
		if(s instanceof Path2D&&!shapeIDlist.contains(shapeID)&&s.getBounds().width*s.getBounds().height<1000000){
			try {
				int num = getNumOfCoordinates((Path2D) s);
				if(num>200){
					path2img(s,"fill");
					return	;
				};
			} catch (Exception e) {
			}
		}
		
    	// The matrix is stored as in draw. The type chosen here is only seen by toCanvas, because
    	// the result's type is set to PAINT_FILL below.
    	if(isCtm(at)){
    		pathObjs.setCtm(new double[]{at.getScaleX(),at.getShearY(),at.getShearX(),at.getScaleY(),at.getTranslateX(),at.getTranslateY()});
    		pathObjs.setType(PathObj.PAINT_CLIP);
    	}else{
    		pathObjs.setType(PathObj.PAINT_FILL);
    	}
    	
        pathObjs = pathObjs.toCanvas(s,at);
        
		// Shapes that yield no path data add nothing.
		if(pathObjs==null||pathObjs.getV()==null||((String)pathObjs.getV()).length()==0)return ;
        if (pathObjs != null) {
	 	    
        	 // Same clip rule as for textures: attached unless the clip contains the shape's
        	 // bounds or covers the whole canvas.
        	 if(!(getClip().contains(s.getBounds())||getClip().getBounds().contains(new Rectangle(0, 0, getCanvasSize().width, getCanvasSize().height)))){
             	if(pathObjs.getCtm()!=null&&pathObjs.getCtm().length>0){
         			pathClip.setType(PathObj.PAINT_CLIP);
                }else{
             			pathClip.setType(PathObj.PAINT_NONE);
                  }
     			pathClip = pathClip.toCanvas(getClip(),at);
            	 pathObjs.setClip((String)pathClip.getV()) ;
             }
        	 
	     	pathObjs.setPaintInfo("rgba("+getColor().getRed()+","+getColor().getGreen()+","+getColor().getBlue()+","+((float)getColor().getAlpha()/255)+")");
        	pathObjs.setAlpha(((float)getColor().getAlpha()/255));

        	 float[] rect = {getFloatNum(s.getBounds().x*at.getScaleX()+at.getTranslateX()), getFloatNum(s.getBounds().y*at.getScaleY()+at.getTranslateY()), getFloatNum(s.getBounds().width*at.getScaleX()), getFloatNum(s.getBounds().height*at.getScaleY())};
        	 
             pathObjs.setRect(rect);
             
             // Unlike draw, negative row and column values are stored as text here rather than as
             // null.
             if(isSSConvert){
                  pathObjs.setR(currentRow+ "");
                  pathObjs.setC(currentCol+ "");
             }
            
        	if(isPPT){
	        	pathObjs.setShapeID(shapeID);
	        }
        	
        	if(PaintContext.mode == PaintContext.MODE_TEXT_BOX){
		        pathObjs.setObjId(PaintContext.id);
	        }
       	    pathObjs.setColumID(PaintContext.columID);
	        
            // The last fill stays referenced in pathObj until drawString, drawImage or dispose
            // clears it.
            pathObj = pathObjs;
            pathObj.setType(PathObj.PAINT_FILL);
            
            if(gradientType==0){
		       	pathObjs.setPaintInfo(gradientData);
		       	pathObjs.setType(PathObj.PAINT_FILL_GRADIENT);
			}else if(gradientType==1){
				pathObjs.setPaintInfo(gradientData);
		    	pathObjs.setType(PathObj.PAINT_FILL_GRADIENT2010);
			}else if(gradientType==2){
				pathObjs.setPaintInfo(gradientData);
				pathObjs.setType(PathObj.PAINT_FILL_BUBBLE);
			}

	        layer.add(pathObj);
	        if(gradientType>-1){
				gradientData = new Object();
				gradientType = -1;
			}
        }
		
	}
	
    /**
     * The base class updates the clip in gc. pathClip is then rebuilt from this shape alone under
     * the current transform, as a NONE-type path, for later draws to attach.
     */
    public void clip(Shape s) {
    	super.clip(s);
    	
    	AffineTransform at = gc.getTransform();
    	
    	pathClip.setType(PathObj.PAINT_NONE);
    	pathClip = pathClip.toCanvas(s,at);
	}
    
    public GraphicsConfiguration getDeviceConfiguration() { 
    	return null;
    }
    
    /**
     * The child shares this instance's output lists and clip path, so its drawing appears in the
     * same result.
     */
    public Graphics create() {
    	return new CanvasGraphic2D(this);
    }
    
    public void setXORMode(Color c1) {
    	
    }
    /**
     * Metrics always come from fmg, whatever output is being recorded.
     */
    public FontMetrics getFontMetrics(Font f){
    		return fmg.getFontMetrics(f);
    }
	public void copyArea(int x, int y, int width, int height, int dx, int dy){
		System.out.println("copyArea");
	}
	/**
	 * The size comes from the image itself; an image whose size is not yet known reports -1.
	 */
	public boolean drawImage(Image img, int x, int y, ImageObserver observer){
		return drawImage( img,  x,  y,  img.getWidth(observer),  img.getHeight(observer),  observer);
	}
	/**
	 * Stores img as a numbered file under res, or reuses an earlier number, and adds an ImageObj
	 * with its relative path, rectangle, clip and an optional ctm or media path. It returns true
	 * in every case, including caught exceptions and skipped images.
	 */
	public boolean drawImage(Image img, int x, int y, int width, int height, ImageObserver observer){
		oldtext = null;
		pathObj =new PathObj();
		AffineTransform at = getTransform();
		// When both shears are positive, the transform is rebuilt by CanvasTransform from gc's
		// transform stack instead of using the current matrix.
		if(at.getShearX()>0&&at.getShearY()>0){
			at = new CanvasTransform().toCanvasTransform(gc.getTransformStack());
		}
		
		double scalex =  getDoubleNum4(at.getScaleX());
		double scaley =  getDoubleNum4(at.getScaleY());
		
		// With an empty clip, the image is skipped unless the current shapeID is listed. Nothing
		// is written and imgNum does not change.
		if((shapeIDlist==null||!shapeIDlist.contains(shapeID))&&getClipBounds().height==0&&getClipBounds().width==0){
			return true;
		}
		
		
        // Only BufferedImage is handled, and this cast sits outside the try block.
        BufferedImage image = (BufferedImage)img;
        FileOutputStream fo = null;
        ImageObj imgObj = null;
		 try {
        	imgObj = new ImageObj();
        	imgObj.setT(ObjType.ObjType_IMAGE);
        	
      
        	
        	if(isInSSCell()){
				imgObj.setR(currentRow+ "");
				imgObj.setC(currentCol+ "");
			}
        	
        	// A media file is copied into res once per path hash code and its file name is reused
        	// afterwards. mediaPath and isMedia are then cleared, so only this image carries the
        	// media reference.
        	if(isMedia){
        		String path = "";
        		if(mediaPathHash.size()==0||mediaPath==null||mediaPathHash.get(mediaPath.hashCode())==null){
        			File file = new File(mediaPath);
    				path =  file.getName();
    			    File file2 = new File(fileName + File.separator + "res" + File.separator +path); 
    			    FileUtils.copyFile( file , file2 );
    			    mediaPathHash.put(mediaPath.hashCode(), file.getName());
        		}else{
        			path =  mediaPathHash.get(mediaPath.hashCode());
        		}
        		
        		imgObj.setMediaPath("res" + File.separator +path);
        		mediaPath = null;
        		setIsMedia(false);
        	}
        	boolean isAdd = true;
        	int imageNum = imgNum;
        	String suffixType  = ".png";
        	
        	// A number is reused when imgPath is already known, or when a texture is being painted
        	// and this image's hash code is known. Otherwise a new file is produced.
        	if(imgNumHash.size()!=0&&imgPath!=null&&imgNumHash.get(imgPath.hashCode())!=null){
        		imageNum = imgNumHash.get(imgPath.hashCode());
        		isAdd = false;
    	    }else if(imgNumHash.size()!=0&&getPaint() instanceof TexturePaint&&imgNumHash.get(img.hashCode())!=null){
        		imageNum = imgNumHash.get(img.hashCode());
        		isAdd = false;
    	    }else{
    	    	isAdd = true;
    	    	
    	    	File file = new File(fileName + File.separator + "res" + File.separator +imageNum+suffixType);
    			if(!file.getParentFile().exists()){
    				file.getParentFile().mkdirs();
    			}
    			boolean needCopy = false;
    			// When imageLib has a source path for this image ending in png, jpg, jpeg or gif
    			// (any case), that file is copied with its own suffix instead of being re-encoded.
    			// For example, a source photo.JPG becomes res/7.JPG.
    			if(imageLib!=null&&imageLib.get(image.hashCode())!=null&&imageLib.get(image.hashCode())!=""){
    				String imgSrcPath = imageLib.get(image.hashCode());
    				String suffixType1 = imgSrcPath.substring(imgSrcPath.lastIndexOf("."));
    				
    				if(imgSrcPath.toLowerCase().endsWith("png")||imgSrcPath.toLowerCase().endsWith("jpg")||imgSrcPath.toLowerCase().endsWith("jpeg")||imgSrcPath.toLowerCase().endsWith("gif")){
    					suffixType = suffixType1;
        		    	file = new File(fileName + File.separator + "res" + File.separator +imageNum+suffixType);
    					FileUtils.copyFile(new File(imageLib.get(image.hashCode())), file);
    					needCopy = true;
    				}
    			}
    			
    			if(!needCopy){
	                fo = new FileOutputStream(file);
	    			ImageIO.write(image, "png", fo);
	    			fo.close();
    			}
    			
    			if(imgPath!=null){
    				imgNumHash.put(imgPath.hashCode(), imageNum);
    				imgNumHash.put(imageNum, image.hashCode());
    			}else{
    				imgNumHash.put(img.hashCode(), imageNum);
    			}
    			// The suffix is recorded per number so that later reuses of the number build the
    			// right file name.
    			imgSuffixHash.put(imageNum, suffixType);
    	    }
    	    
    	    suffixType = imgSuffixHash.get(imageNum);
    	    
        	imgObj.setV("res" + File.separator +imageNum+suffixType);
        	
        	imgPath = null;
        	// With a ctm, position and size stay in user space. Otherwise they are scaled and
        	// translated here, and a translation under one pixel is dropped. For example, scale 2,
        	// translate (0.4, 30) and an image at (10,5) of 50x20 give (20, 40, 100, 40).
        	if(isCtm(at)){
        		imgObj.setCtm(new double[]{at.getScaleX(),at.getShearY(),at.getShearX(),at.getScaleY(),at.getTranslateX(),at.getTranslateY()});
        	}else{
        		width= (int) (scalex*width);
             	height= (int) (scaley*height);
             	double translateX = at.getTranslateX();
             	double translateY = at.getTranslateY();
             	if(Math.abs(translateX)<1){
             		translateX = 0;
             	}
             	
             	if(Math.abs(translateY)<1){
             		translateY = 0;
             	}
             	x = (int) (scalex*x+translateX);
             	y = (int) (scaley*y+translateY);
        	}
        	        
        	Rectangle rectOrg = new Rectangle(x, y, width, height);
        	Rectangle rect2 =new Rectangle((int) (x-at.getTranslateX()), (int) (y-at.getTranslateY()), width, height);
        	Rectangle rect = new Rectangle(0, 0, getCanvasSize().width, getCanvasSize().height);
        	
        	// The clip type is decided in order, each step overriding the last: CLIP when the clip
        	// meets the image, NONE when there is any translation, and CLIP again when the image
        	// has a ctm.
        	if(getClip().intersects(rectOrg)){
            	pathClip.setType(PathObj.PAINT_CLIP);
        	 }
        	 if(at.getTranslateY()!=0||at.getTranslateX()!=0){
        		 pathClip.setType(PathObj.PAINT_NONE);
        	 }
        	 if(imgObj.getCtm()!=null&&imgObj.getCtm().length>0){
    			pathClip.setType(PathObj.PAINT_CLIP);
        	  }
        	 
        	 
        	 if(Math.abs(getDoubleNum4(at.getScaleX()))<0||Math.abs(getDoubleNum4(at.getScaleY()))<0){
        		 pathClip.setType(PathObj.PAINT_NONE);
        	 }
        	 
 			pathClip = pathClip.toCanvas(getClip(),at);
         	imgObj.setClip((String)pathClip.getV()) ;
        	
        	float[] rect1 = {x,y, width, height};
        	imgObj.setRect(rect1);
        	
        	if(isPPT){
	        	imgObj.setShapeID(shapeID);
	        }
        	if(PaintContext.mode == PaintContext.MODE_TEXT_BOX){
		        imgObj.setObjId(PaintContext.id);
	        }
        	
       	   imgObj.setColumID(PaintContext.columID);

        	layer.add(imgObj);
        	// imgNum advances only for a newly produced file. An exception anywhere in the try is
        	// printed and leaves the counter unchanged.
        	if(isAdd)imgNum++;
        	if(gradientType>-1){
				gradientData = new Object();
				gradientType = -1;
			}
        	
    	 }catch(Exception e){
    		 e.printStackTrace();
    	 }finally{
         	if(fo != null){
    				try {
						fo.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
         	}
    	 }
		return true;
	}
	
	
    
	/**
	 * Rasterises the shape into an ARGB image the size of its integer bounds, using quality and
	 * antialiasing hints, the current clip, paint and stroke. It then records the image through
	 * drawImage at the bounds' origin, which applies the current transform.
	 */
	public void path2img(Shape s,String type){
		BufferedImage bf = new BufferedImage(s.getBounds().width, s.getBounds().height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = (Graphics2D) bf.getGraphics();
		 g2d.setRenderingHint(
             RenderingHints.KEY_RENDERING,
             RenderingHints.VALUE_RENDER_QUALITY);
		 g2d.setRenderingHint(
             RenderingHints.KEY_ANTIALIASING,
             RenderingHints.VALUE_ANTIALIAS_ON);
		 g2d.setRenderingHint(
	             RenderingHints.KEY_STROKE_CONTROL,
	             RenderingHints.VALUE_STROKE_PURE);
		 g2d.setRenderingHint(
		            RenderingHints.KEY_TEXT_ANTIALIASING,
		            RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		 
		// Shifts the shape so its bounds start at pixel (0,0), for example by (-300,-120) for
		// bounds at (300,120). The clip is set afterwards so it is shifted the same way.
		g2d.translate(-s.getBounds().x, -s.getBounds().y);
		 g2d.setClip(getClip());
		 g2d.setPaint(getPaint());
		 g2d.setStroke(gc.getStroke());
		   
		 if("stroke".equals(type)){
			 g2d.draw(s);
		 }else if("fill".equals(type)){
			 g2d.fill(s);
		 }
		 g2d.translate(s.getBounds().x, s.getBounds().y);
		 g2d.dispose();
		 drawImage(bf,s.getBounds().x, s.getBounds().y,null);
	}
	public final Dimension getCanvasSize() {
		return this.canvasSize;
	}

	/**
	 * Stores a copy, so later changes to the caller's Dimension do not affect the canvas rectangle
	 * used for clip checks.
	 */
	public final void setCanvasSize(Dimension canvasSize) {
		this.canvasSize = new Dimension(canvasSize);
	}
	
	
	public final void setCanvasXY(Dimension canvasXY) {
		this.canvasXY = new Dimension(canvasXY);
	}

	/**
	 * Hints are stored only in gc; no recorded output reads them.
	 */
	public void setRenderingHints(Map hints) {
		gc.setRenderingHints(hints);
	}
	
	public void addRenderingHints(Map hints) {
		gc.addRenderingHints(hints);
	}
	
	 public void setFTFlag(boolean hasFT) {
		    this.hasFT = hasFT;
		  }
	 public void setShapeFlag(boolean hasShape) {
		    this.hasShape = hasShape;
		  }

	 
	 /**
	  * imgPath is static, so the key set here is seen by every instance until drawImage or
	  * dealWithTexturePaint sets it to null.
	  */
	 public void setImgPath(String imgPath) { 
		this.imgPath = imgPath;
	 }
	 
	 public void setMediaPath(String mediaPath){
	 	this.mediaPath = mediaPath;
	 }
    
	/**
	 * Keys must match the lookups in drawString: "row,col" for spreadsheet text, or the truncated
	 * x and y joined together for document text.
	 */
	public void setHyperlink(String location,String hyperlinkAddress){
		if(hyperlink==null){
	    	   hyperlink = new Hashtable<String, String>();
	    }
		hyperlink.put(location, hyperlinkAddress);
	}
	
	 // Reads the size of the path's internal coordinate array; 0 if unknown
	 public static int getNumOfCoordinates(Path2D path){
		 try {
			 if(path instanceof Path2D.Float){
				 Field floatCoords = Path2D.Float.class.getDeclaredField("floatCoords");
				 // The private coordinate array is read by reflection. If the runtime refuses the
				 // access, the caught exception yields 0, and draw and fill then never rasterise
				 // paths.
				 floatCoords.setAccessible(true);
			     float[] obj = (float[])floatCoords.get(path);
			     
			    
			     return obj.length;
			 }else if(path instanceof Path2D.Double){
				 Field doubleCoords = Path2D.Double.class.getDeclaredField("doubleCoords");
				 doubleCoords.setAccessible(true);
				 double[]obj = (double[])doubleCoords.get(path);
			     
				
				 return obj.length;
			 }else{
				 return 0;
			 }
			 
		} catch (Exception e) {
			return 0;
		}
	 }
	 /**
	  * Clears text-merging and path state, and empties the static shapeIDlist for all instances.
	  * The layer lists are kept.
	  */
	 public void dispose() {
		    if (oldtext != null) {
		      oldtext.dispose();
		      oldtext = null;
		    }
		    if(tAttr!=null)
		     tAttr = null;
		    if (pathObj != null) {
		      pathObj = null;
		    }
		    
		    if(shapeIDlist.size()>0)shapeIDlist.clear();
		  }
	 
	 /**
	  * Routed through setPaint so that the composite's alpha is applied to the colour.
	  */
	 @Override
	public  void setColor(Color color){
		 setPaint(color);
	 }
	 /**
	  * Returns the alpha-scaled colour. For a non-colour paint, colour-based output falls back to
	  * black.
	  */
	 @Override
    public  Color getColor(){
    	 if(paint instanceof Color){
    		return (Color)paint;
    	 }
    	 return Color.black;
     }
	
	 /**
	  * A null paint is ignored. Under a SRC_OVER AlphaComposite, a colour's alpha is multiplied by
	  * the composite alpha, while realPaint keeps the unscaled value. For example, alpha 200 with
	  * composite 0.5 stores 100 in paint, but getPaint still returns the alpha-200 colour.
	  */
	 public  void setPaint(Paint paint) {
	        if (paint == null) {
	            return;
	        }
	        this.paint = paint;
	        realPaint = paint;
	        if (composite instanceof AlphaComposite 
	                && paint instanceof Color) {
	            AlphaComposite co = (AlphaComposite) composite;
	            if (co.getRule() == AlphaComposite.SRC_OVER) {
	                Color c = (Color)paint;
	                this.paint = new Color(c.getRed(), c.getGreen(), c.getBlue(),
	                                       (int)(c.getAlpha()*alpha));
	                                
	                realPaint = paint;
	            }
	        }
	    }
	 
	 /**
	  * Returns the paint as set, so the TexturePaint checks in draw, fill and drawImage see the
	  * caller's paint rather than a scaled colour.
	  */
	 public  Paint getPaint() {
	        if(realPaint != null){
	        	return realPaint;
	        }
	        return paint;
	    }
	
	 
	 /**
	  * A SRC_OVER AlphaComposite records its alpha and rescales the current colour, so the order
	  * of setPaint and setComposite does not change the result. For example, alpha 0.25 on an
	  * opaque colour gives alpha 63. Any other composite sets alpha to 1.
	  */
	 public  void setComposite(Composite comp) {
	        if (comp instanceof AlphaComposite) {
	            AlphaComposite composite = (AlphaComposite)comp;
	            if (composite.getRule() == AlphaComposite.SRC_OVER) {
	                alpha = composite.getAlpha();
	                this.composite = composite;
	                if (realPaint != null &&
	                    realPaint instanceof Color) {
	                    Color c = (Color)realPaint;
	                    paint = new Color(c.getRed(), c.getGreen(), c.getBlue(),
	                                     (int)(c.getAlpha() * alpha));
	                }
	                return;
	            }
	        }
	        this.composite = comp;
	        alpha = 1.0f;
	    }
	
	 public  Composite getComposite() {
	        return composite;
	    } 
	 
	
	/**
	 * Replaces the clip with the rectangle, without intersecting. Unlike clip(), pathClip is left
	 * unchanged.
	 */
	public void clipCanvasRect(int x, int y, int width,int height){
		Rectangle2D rect = new Rectangle2D.Double(x, y, width, height);
		super.setClip(rect);
	}
		
	 /**
	  * Returns a quoted font-family list. For a fixed set of family names, matched ignoring case,
	  * a second quoted fallback name is appended, as in 'name','STSong'. Any other name is wrapped
	  * in single quotes, so Arial becomes 'Arial'.
	  */
	 private String exchangeFontName(String fontName){
		 if(fontName.equalsIgnoreCase("\u5b8b\u4f53")){
			 return "'\u5b8b\u4f53','STSong'";
		 }
		 if(fontName.equalsIgnoreCase("\u9ed1\u4f53")){
			 return "'\u9ed1\u4f53','STHeiti'";
		 }
		 if(fontName.equalsIgnoreCase("\u4eff\u5b8b")){
			 return "'\u4eff\u5b8b','STFangsong'";
		 }
		 if(fontName.equalsIgnoreCase("\u6977\u4f53")){
			 return "'\u6977\u4f53','STKaiti'";
		 }
		 if(fontName.equalsIgnoreCase("\u96b6\u4e66")){
			 return "'\u96b6\u4e66','LiSu'";
		 }
		 if(fontName.equalsIgnoreCase("\u4eff\u5b8b_GB2312")){
			 return "'\u4eff\u5b8b_GB2312','STFangsong'";
		 }
		 if(fontName.equalsIgnoreCase("\u6977\u4f53_GB2312")){
			 return "'\u6977\u4f53_GB2312','STKaiti'";
		 }
		 if(fontName.equalsIgnoreCase("\u5e7c\u5706")){
			 return "'\u5e7c\u5706','YouYuan'";
		 }
		 if(fontName.equalsIgnoreCase("\u534e\u6587\u5b8b\u4f53")){
			 return "'\u534e\u6587\u5b8b\u4f53','STSong'";
		 }
		 if(fontName.equalsIgnoreCase("\u534e\u6587\u4e2d\u5b8b")){
			 return "'\u534e\u6587\u4e2d\u5b8b','STZhongsong'";
		 }
		 if(fontName.equalsIgnoreCase("\u534e\u6587\u6977\u4f53")){
			 return "'\u534e\u6587\u6977\u4f53','STKaiti'";
		 }
		 if(fontName.equalsIgnoreCase("\u534e\u6587\u4eff\u5b8b")){
			 return "'\u534e\u6587\u4eff\u5b8b','STFangsong'";
		 }
		 if(fontName.equalsIgnoreCase("\u534e\u6587\u7ec6\u9ed1")){
			 return "'\u534e\u6587\u7ec6\u9ed1','STXihei'";
		 }
		 if(fontName.equalsIgnoreCase("\u534e\u6587\u96b6\u4e66")){
			 return "'\u534e\u6587\u96b6\u4e66','STLiti'";
		 }
		 if(fontName.equalsIgnoreCase("\u534e\u6587\u884c\u6977")){
			 return "'\u534e\u6587\u884c\u6977','STXingkai'";
		 }
		 if(fontName.equalsIgnoreCase("\u534e\u6587\u65b0\u9b4f")){
			 return "'\u534e\u6587\u65b0\u9b4f','STXinwei'";
		 }
		 if(fontName.equalsIgnoreCase("\u534e\u6587\u7425\u73c0")){
			 return "'\u534e\u6587\u7425\u73c0','STHupo'";
		 }
		 if(fontName.equalsIgnoreCase("\u534e\u6587\u5f69\u4e91")){
			 return "'\u534e\u6587\u5f69\u4e91','STCaiyun'";
		 }
		 if(fontName.equalsIgnoreCase("\u65b9\u6b63\u59da\u4f53\u7b80\u4f53")){
			 return "'\u65b9\u6b63\u59da\u4f53\u7b80\u4f53','FZYaoTi'";
		 }
		 if(fontName.equalsIgnoreCase("\u65b9\u6b63\u8212\u4f53\u7b80\u4f53")){
			 return "'\u65b9\u6b63\u8212\u4f53\u7b80\u4f53','FZShuTi'";
		 }
		 if(fontName.equalsIgnoreCase("\u65b0\u5b8b\u4f53")){
			 return "'\u65b0\u5b8b\u4f53','NSimSun'";
		 }
		 return '\''+fontName+'\'';
		
	  }
	
	public static String imgPath = "";
	String mediaPath;
	
	/**
	 * State for merging runs of document text: the rounded gap between strings, how many times it
	 * has repeated, and the charX list of positions, gaps and "g<n>" markers.
	 */
	float oldAlpha;
	float gap;
	float startX;
	int num;
	List<Object> charX;
	private Hashtable<String,String> hyperlink;
	String comment;
	  
	public  List<Map> animation;
	public  Map transition;

	
	/**
	 * Static: when isPPT is set, every emitted path, text and image is tagged with the current
	 * shapeID.
	 */
	public static boolean isPPT = false;
	public static int shapeID = 0;

	
	/**
	 * Maps an image's hash code to a source file path, which drawImage copies instead of
	 * re-encoding the image.
	 */
	private Hashtable<Integer, String> imageLib;
	
	private SSDocumentData ssDocData;
	private Map<Integer,String> repeatBgImgMap;
	/**
	 * paint holds the colour with the composite alpha applied, realPaint the paint as the caller
	 * set it, and alpha the SRC_OVER composite's alpha.
	 */
	private Paint paint;
	private float alpha;
	private Composite composite;
	private Paint realPaint;
	DecimalFormat dc;
	DecimalFormat dc4;
	
	
	/**
	 * Spreadsheet text runs for the current cell; drawString swaps in a new list whenever the row
	 * or column changes.
	 */
	List<SSTextObj> ssLayer;
	List<Float> ssCharX;
	private AffineTransform oldSavTxf1;
	private SSTextObj oldssText;
	
	/**
	 * Set by the caller before drawing. They decide where spreadsheet runs break and which row and
	 * column are attached to paths and images.
	 */
	private int currentCol;
	private int currentRow ;
	private int oldCol;
	private int oldRow;
	private int oldTextStyleIndex;
	private int currentTextStyleIndex;
	private boolean inSSCell;
	private boolean isMedia;
	
	public  void setImageLib(Hashtable<Integer, String> imageLib) {
		this.imageLib = imageLib;
	}	
	public  void setAnimation(List<Map> animation) {
		this.animation = animation;
	}
	public  void setComment(String comment) {
		this.comment = comment;
	}
	public  void setTransition(Map transition) {
		this.transition = transition;
	}	
	
	public boolean isMedia(){
		return isMedia;
	}
	
	
	public void setIsMedia(boolean isMedia){
		this.isMedia = isMedia;
	}
	
	public boolean isInSSCell() {
		return inSSCell;
	}
	public void setInSSCell(boolean inSSCell) {
		this.inSSCell = inSSCell;
	}
	public SSDocumentData getSsDocData() {
		return ssDocData;
	}
	public void setSsDocData(SSDocumentData ssDocData) {
		this.ssDocData = ssDocData;
	}	

    public void setRepeatImgMap(Map<Integer,String> repeatBgImgMap) {
		this.repeatBgImgMap = repeatBgImgMap;
	}
	public int getCurrentCol() {
		return currentCol;
	}
	public void setCurrentCol(int currentCol) {
		this.currentCol = currentCol;
	}
	public int getCurrentRow() {
		return currentRow;
	}
	public void setCurrentRow(int currentRow) {
		this.currentRow = currentRow;
	}
	public int getCurrentTextStyleIndex() {
		return currentTextStyleIndex;
	}
	public void setCurrentTextStyleIndex(int currentTextStyleIndex) {
		this.currentTextStyleIndex = currentTextStyleIndex;
	}
	public List<SSTextObj> getSsLayer() {
		return ssLayer;
	}
	public void setSsLayer(List<SSTextObj> ssLayer) {
		this.ssLayer = ssLayer;
	}
	public List<Layer> getLayer() {
		return layer;
	}
	public void setLayer(List<Layer> layer) {
		this.layer = layer;
	}

	/**
	 * Gives this instance fresh output lists and clip path, detaching it from any lists shared
	 * with a parent.
	 */
	public void initSSLayer(){
		layer =  new ArrayList<Layer>();
    	ssLayer =  new ArrayList<SSTextObj>();
    	pathObj = new PathObj();
    	pathClip = new PathObj();
	}
    public static boolean isSSConvert = false;
    public static boolean ssChartConvert =false;
    /**
     * Static file counter shared by all instances; nothing in this class resets it.
     */
    public static int imgNum = 0;
	
	/**
	 * Keys are hash codes of MD5 strings, imgPath strings or images, plus image numbers recorded
	 * when imgPath is set. Values are file numbers, or image hash codes for number keys.
	 */
	public static HashMap<Integer,Integer> imgNumHash = new HashMap<Integer, Integer>();
	public static HashMap<Integer,String > imgSuffixHash = new HashMap<Integer,String >();
	public static HashMap<Integer,String > mediaPathHash = new HashMap<Integer, String>();
	public static boolean isNeed2img = false;
	
	/**
	 * Shapes whose shapeID is listed are never rasterised by path2img and bypass drawImage's
	 * empty-clip skip.
	 */
	public static List shapeIDlist = new ArrayList<String>();
	
	/**
	 * -1 means no gradient. 0 and 1 select the two gradient kinds for strokes and fills, and 2
	 * selects the bubble fill. Each use resets the value to -1.
	 */
	public static int gradientType=-1;
	//用于存储渐变效果
	public static Object gradientData = new Object();
	
	
	/**
	 * Static offsets copied onto each new text run; merged strings update the run's end offset.
	 */
	public static long sOffset = -1;
	public static long eOffset = -1;
	
	public static boolean isFirst = false;
	public static boolean isTwo = false;
	
	/**
	 * The main output list of paths, texts and images, shared with children created through
	 * create().
	 */
	public List<Layer> layer;
	/**
	 * Position in layer or ssLayer of the run that the next matching string is merged into.
	 */
	int index;
	String temp;
	TAttr tAttr;
	DocumentData docData ;
	
	/**
	 * The run currently open for merging; any shape or image clears it so the next string starts
	 * fresh.
	 */
	TextObj oldtext;
	Font oldFont;
	float oldx;
	float oldy;
	Boolean isBold;
	Boolean isItalic;
	
	int size;
	
	Color oldColor;
	PathObj pathObj;
	/**
	 * The clip path attached to recorded objects. clip() rebuilds it, and draw, fill, drawImage
	 * and drawString replace it when they attach a clip.
	 */
	PathObj pathClip;
	
	
}
