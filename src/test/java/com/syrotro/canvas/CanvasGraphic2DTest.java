/*
 * Checks CanvasGraphic2D used as a Graphics2D on a 200×200 canvas. Each test draws through it and
 * then checks what it recorded: the layers, the styles gathered in a DocumentData or
 * SSDocumentData, and the files written under res/ in a temporary folder. The recorder keeps image
 * counters, the pending gradient and the paragraph flags in static fields, and PaintContext is
 * static as well. resetStatics therefore runs both before and after every test, so numbering such
 * as res/0.png starts again at zero each time.
 */
package com.syrotro.canvas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrotro.canvas.ss.Data;
import com.syrotro.canvas.ss.SSCell;
import com.syrotro.canvas.ss.SSDocumentData;
import com.syrotro.canvas.ss.SSTextObj;
import com.syrotro.canvas.ss.SheetEntity;
import com.syrotro.canvas.wp.DocumentData;
import com.syrotro.canvas.wp.ImageObj;
import com.syrotro.canvas.wp.Layer;
import com.syrotro.canvas.wp.PageSize;
import com.syrotro.canvas.wp.PathObj;
import com.syrotro.canvas.wp.SpecialPageSize;
import com.syrotro.canvas.wp.TAttr;
import com.syrotro.canvas.wp.TextObj;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CanvasGraphic2DTest {

    /**
     * Each test gets a new empty folder, so file-existence checks see only that test's output.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File folder;
    private DocumentData doc;
    private CanvasGraphic2D g;

    @Before
    public void setUp() {
        // Called here as well as after each test, so a test starts clean even when an earlier one
        // failed before its cleanup ran.
        resetStatics();
        folder = tmp.getRoot();
        doc = new DocumentData();
        g = new CanvasGraphic2D();
        g.setFileName(folder.getPath());
        g.setDocData(doc);
        g.setCanvasSize(new Dimension(200, 200));
        // Clipping to the full canvas stops shapes from recording a clip path unless a test
        // narrows the clip.
        g.clipCanvasRect(0, 0, 200, 200);
        // A font is set so text drawn without its own setFont still has a style to record.
        g.setFont(new Font("Serif", Font.PLAIN, 12));
    }

    @After
    public void resetStatics() {
        // imgNum gives the number in each res/<n> file name; resetting it makes the first image of
        // every test res/0.
        CanvasGraphic2D.imgNum = 0;
        CanvasGraphic2D.imgPath = "";
        CanvasGraphic2D.imgNumHash.clear();
        CanvasGraphic2D.imgSuffixHash.clear();
        CanvasGraphic2D.mediaPathHash.clear();
        // -1 means no gradient is pending, matching the value the recorder leaves after using one.
        CanvasGraphic2D.gradientType = -1;
        CanvasGraphic2D.isFirst = false;
        PaintContext.mode = 0;
        PaintContext.id = 0;
        PaintContext.columID = 0;
        PaintContext.paraID = 0;
        PaintContext.lineID = 0;
        PaintContext.currentTableId = 0;
        PaintContext.obj = null;
        PaintContext.differ1 = null;
    }

    /**
     * Throws if nothing has been recorded yet, so call it only after a draw.
     */
    private Layer last() {
        return g.getLayer().get(g.getLayer().size() - 1);
    }

    /**
     * Built with File.separator because the recorder's image paths are compared as strings on each
     * platform.
     */
    private String res(int n) {
        return "res" + File.separator + n + ".png";
    }

    /**
     * One coloured pixel at (0,0) lets a test read the written file back and know which image it
     * was.
     */
    private BufferedImage image(Color c) {
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, c.getRGB());
        return image;
    }

    @Test
    public void strokeBecomesPathLayer() {
        g.setColor(new Color(0, 0, 255, 128));
        g.setStroke(new BasicStroke(3, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 10, new float[]{4, 2}, 0));
        g.drawLine(10, 60, 100, 60);

        PathObj p = (PathObj) last();
        assertEquals("M 10 60 L 100 60", p.getV());
        assertEquals(PathObj.PAINT_STROKE, p.getType());
        // Colour alpha 128 becomes 128/255 in both paintInfo and alpha.
        assertEquals("rgba(0,0,255," + 128f / 255 + ")", p.getPaintInfo());
        assertEquals(128f / 255, p.getAlpha(), 0);
        assertEquals(3f, p.getLineWidth(), 0);
        assertArrayEquals(new float[]{4, 2}, p.getDashArr(), 0);
        assertEquals("round", p.getLineCap());
        // The rect is x, y, width, height of the line's bounds: width 100-10=90 and height 0.
        assertArrayEquals(new float[]{10, 60, 90, 0}, p.getRect(), 0);
        assertNull(p.getClip());
        assertNull(p.getCtm());

        // A stroke that is not a BasicStroke gives no dash or cap data, so its outline is expected
        // as a fill in the same colour.
        g.setStroke(shape -> new BasicStroke(4).createStrokedShape(shape));
        g.drawLine(10, 60, 100, 60);
        assertEquals("another kind of stroke is filled as its outline", PathObj.PAINT_FILL, ((PathObj) last()).getType());
        assertEquals("rgba(0,0,255," + 128f / 255 + ")", ((PathObj) last()).getPaintInfo());
    }

    @Test
    public void strokeKeepsUserSpaceUnderCtmAndRecordsUncoveringClip() {
        // A 50×50 clip against a rect reaching y 90 means the clip does not cover the shape, so
        // the clip path is recorded.
        g.clipCanvasRect(0, 0, 50, 50);
        g.drawRect(10, 10, 20, 80);
        assertEquals("M 0 0 L 50 0 L 50 50 L 0 50 L 0 0 Z", ((PathObj) last()).getClip());

        g.clipCanvasRect(0, 0, 200, 200);
        g.translate(5, 5);
        g.drawLine(0, 0, 10, 0);
        assertEquals("translation alone is written into the path", "M 5 5 L 15 5", last().getV());
        assertNull(last().getCtm());

        // After scale(2,2) the path stays in user space and the whole transform goes to ctm,
        // translate(5,5) included.
        g.scale(2, 2);
        g.drawLine(0, 0, 10, 0);
        assertEquals("M 0 0 L 10 0", last().getV());
        assertArrayEquals(new double[]{2, 0, 0, 2, 5, 5}, last().getCtm(), 0);
    }

    @Test
    public void pendingGradientIsUsedOnce() {
        // The gradient is set through static fields, so it applies to whichever draw comes next.
        Object gradient = "gradient";
        CanvasGraphic2D.gradientData = gradient;
        // Type 1 on a stroke and type 2 on a fill are expected to pick the two special paint
        // types; either way the type resets to -1 after one use.
        CanvasGraphic2D.gradientType = 1;
        g.drawLine(0, 0, 10, 10);
        assertEquals(PathObj.PAINT_STROKE_GRADIENT2010, ((PathObj) last()).getType());
        assertEquals(gradient, ((PathObj) last()).getPaintInfo());
        assertEquals(-1, CanvasGraphic2D.gradientType);
        g.drawLine(0, 0, 10, 10);
        assertEquals(PathObj.PAINT_STROKE, ((PathObj) last()).getType());

        CanvasGraphic2D.gradientData = gradient;
        CanvasGraphic2D.gradientType = 2;
        g.fillRect(0, 0, 10, 10);
        assertEquals(PathObj.PAINT_FILL_BUBBLE, ((PathObj) last()).getType());
        assertEquals(gradient, ((PathObj) last()).getPaintInfo());
        g.fillRect(0, 0, 10, 10);
        assertEquals(PathObj.PAINT_FILL, ((PathObj) last()).getType());
    }

    @Test
    public void fillBecomesPathLayerWithCompositeAlpha() {
        // The composite's 0.5 times the colour's alpha 200 gives 100, so alpha 100/255 is
        // expected.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
        g.setColor(new Color(255, 0, 0, 200));
        g.fillRect(10, 20, 30, 40);

        PathObj p = (PathObj) last();
        assertEquals("M 10 20 L 40 20 L 40 60 L 10 60 L 10 20 Z", p.getV());
        assertEquals(PathObj.PAINT_FILL, p.getType());
        assertEquals("rgba(255,0,0," + 100f / 255 + ")", p.getPaintInfo());
        assertEquals(100f / 255, p.getAlpha(), 0);

        // Rotation cannot be folded into the path, so the path stays unrotated and ctm carries it.
        // Entry 1 of the flat matrix is sin(π/6) = 0.5.
        g.rotate(Math.PI / 6);
        g.fillRect(0, 0, 10, 10);
        p = (PathObj) last();
        assertEquals("M 0 0 L 10 0 L 10 10 L 0 10 L 0 0 Z", p.getV());
        assertEquals(0.5, p.getCtm()[1], 1e-9);
        assertEquals(PathObj.PAINT_FILL, p.getType());
    }

    @Test
    public void textRunsExtendOnOneBaselineAndShareAttributes() {
        // Four strings 6 units apart on baseline 80 are expected to merge into one run starting at
        // x 10.
        g.drawString("a", 10, 80);
        g.drawString("b", 16, 80);
        g.drawString("c", 22, 80);
        g.drawString("d", 28, 80);
        assertEquals(1, g.getLayer().size());
        TextObj run = (TextObj) last();
        assertEquals("abcd", run.getV());
        assertEquals(10f, run.getStartX(), 0);
        assertEquals(Arrays.asList(6f, "g3"), run.getCharX());
        // With all PaintContext fields at zero, body-text meta holds three zeros: column,
        // paragraph and line.
        assertEquals(Arrays.asList(0, 0, 0), run.getMeta());

        g.setColor(Color.RED);
        g.drawString("red", 10, 100);
        g.setColor(Color.BLACK);
        g.drawString("black", 10, 120);
        // At x 10 on the same baseline, "gap" does not move right of "black", so it opens a fourth
        // layer instead of joining.
        g.drawString("gap", 10, 120);

        assertEquals(4, g.getLayer().size());
        // Only black and red styles exist; black came first, so it is index 0 and red index 1.
        assertEquals(2, doc.attr.size());
        TAttr red = (TAttr) doc.attr.get(1);
        assertEquals("rgb(255,0,0)", red.getColor());
        // The word-processing style keeps the font name in single quotes.
        assertEquals("'Serif'", red.getFont());
        assertEquals(12, red.getSize());
        assertEquals(1, ((TextObj) g.getLayer().get(1)).getAid());
        assertEquals("the same style is found again", 0, ((TextObj) g.getLayer().get(2)).getAid());
        assertEquals("a string that does not move right starts a new run", "gap", last().getV());
    }

    @Test
    public void paintContextPlacesText() {
        PaintContext.columID = 1;
        PaintContext.paraID = 2;
        PaintContext.lineID = 3;
        PaintContext.mode = PaintContext.MODE_TEXT_BOX;
        PaintContext.id = 7;
        g.drawString("box", 10, 20);
        assertEquals(Arrays.asList(-7, 1, 2, 3), ((TextObj) last()).getMeta());

        PaintContext.mode = PaintContext.MODE_TABLE;
        // In table mode the table id 4 takes the negated first place in meta, and obj gives the
        // cell.
        PaintContext.currentTableId = 4;
        PaintContext.obj = "1,2";
        g.drawString("x", 10, 40);
        g.drawString("y", 20, 40);
        // Changing the cell breaks the run even though "z" moves right on the same baseline.
        PaintContext.obj = "1,3";
        g.drawString("z", 30, 40);
        TextObj cell = (TextObj) g.getLayer().get(1);
        assertEquals("xy", cell.getV());
        assertEquals("1,2", cell.getRc());
        assertEquals(Arrays.asList(-4, 1, 2, 3), cell.getMeta());
        assertEquals("another cell starts another run", "1,3", ((TextObj) last()).getRc());

        // Header mode is expected to record no meta at all.
        PaintContext.mode = PaintContext.MODE_HEADER;
        g.drawString("head", 10, 60);
        assertNull(((TextObj) last()).getMeta());
    }

    @Test
    public void hyperlinkAndParagraphOffsetAttachToTheirText() {
        // The hyperlink and paragraph offset are expected on the next string. After paraID moves
        // to 3, the next string gets neither.
        g.setHyperlink("1080", "http://example.test/");
        PaintContext.paraID = 2;
        PaintContext.differ1 = Collections.singletonMap(1, "12");
        CanvasGraphic2D.isFirst = true;
        g.drawString("link", 10, 80);
        TextObj linked = (TextObj) last();
        assertEquals("http://example.test/", linked.getHyperlinkAddress());
        assertEquals("12", linked.getOffset());

        PaintContext.paraID = 3;
        g.drawString("plain", 10, 80);
        assertNull(((TextObj) last()).getHyperlinkAddress());
        assertNull(((TextObj) last()).getOffset());
    }

    @Test
    public void spreadsheetCellsOfOneRowGetTheirOwnText() {
        // With an SSDocumentData set, text goes to per-cell lists read through getSsLayer instead
        // of to the page layers.
        SSDocumentData sheet = new SSDocumentData();
        g.setSsDocData(sheet);
        g.setFont(new Font("Serif", Font.BOLD, 12));
        // The link is keyed by "row,col", so it must stay off cell 1,1 and land on cell 1,2.
        g.setHyperlink("1,2", "http://example.test/b");

        g.setCurrentRow(1);
        g.setCurrentCol(1);
        g.drawString("A", 3, 10);
        g.drawString("1", 9, 10);
        List<SSTextObj> first = g.getSsLayer();
        g.setCurrentCol(2);
        g.drawString("B", 3, 10);
        // getSsLayer is read after each cell, and each read is expected to hold only that cell's
        // text.
        List<SSTextObj> second = g.getSsLayer();

        assertEquals(1, first.size());
        assertEquals("A1", first.get(0).getV());
        assertEquals(Arrays.asList(3f, 9f), first.get(0).getCharX());
        assertNull(first.get(0).getHyperlinkAddress());
        assertEquals(1, second.size());
        assertEquals("B", second.get(0).getV());
        assertEquals("http://example.test/b", second.get(0).getHyperlinkAddress());
        assertEquals(1, sheet.attr.size());
        // Both cells share the bold Serif style, so one SSTAttr exists and each text object's t is
        // its id.
        assertEquals(sheet.attr.get(0).getId(), second.get(0).getT());

        JSONObject attr = JSON.parseObject(sheet.toJSON()).getJSONArray("attr").getJSONObject(0);
        assertEquals("Serif", attr.getString("font"));
        assertEquals("1", attr.getString("b"));
        // Bold is kept as the string "1" and the size as "12", while an unset colour is not
        // written.
        assertEquals("12", attr.getString("fontSize"));
        assertFalse("unset values are left out", attr.containsKey("color"));
    }

    @Test
    public void imagesAreWrittenUnderResAndReused() throws Exception {
        // The rect is x, y, then the 4×4 image size; reading back pixel (0,0) proves the file
        // holds this image.
        g.drawImage(image(Color.RED), 10, 20, null);
        ImageObj first = (ImageObj) last();
        assertEquals(res(0), first.getV());
        assertArrayEquals(new float[]{10, 20, 4, 4}, first.getRect(), 0);
        assertEquals(Color.RED.getRGB(), ImageIO.read(new File(folder, res(0))).getRGB(0, 0));

        // setImgPath is given the same value before each draw, and the second draw is expected to
        // reuse res/1.png instead of writing res/2.png.
        g.setImgPath("shared");
        g.drawImage(image(Color.GREEN), 0, 0, null);
        g.setImgPath("shared");
        g.drawImage(image(Color.BLUE), 0, 0, null);
        assertEquals(res(1), last().getV());
        assertFalse(new File(folder, res(2)).exists());

        BufferedImage jpeg = image(Color.BLUE);
        File source = tmp.newFile("photo.JPG");
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        Hashtable<Integer, String> lib = new Hashtable<>();
        // The library is keyed by the image's hashCode, so this exact BufferedImage is matched to
        // its source file.
        lib.put(jpeg.hashCode(), source.getPath());
        g.setImageLib(lib);
        File media = tmp.newFile("clip.mp4");
        g.setMediaPath(media.getPath());
        g.setIsMedia(true);
        g.drawImage(jpeg, 0, 0, null);
        ImageObj copied = (ImageObj) last();
        // The source bytes are copied as-is, and the upper-case .JPG suffix is kept in the new
        // name.
        assertEquals("res" + File.separator + "2.JPG", copied.getV());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(folder, "res/2.JPG").toPath()));
        assertEquals("res" + File.separator + "clip.mp4", copied.getMediaPath());
        assertTrue(new File(folder, "res/clip.mp4").exists());
        // The media flag is expected to clear after one image, so only that draw carries the media
        // path.
        assertFalse(g.isMedia());

        g.shear(0.5, 0.25);
        g.drawImage(image(Color.RED), 0, 0, null);
        // shear(0.5, 0.25) puts 0.25 in matrix entry 1 and 0.5 in entry 2 of the flat matrix.
        assertArrayEquals(new double[]{1, 0.25, 0.5, 1, 0, 0}, last().getCtm(), 0);
    }

    @Test
    public void textureIsWrittenOnceAndAddsTexturePaths() {
        BufferedImage tile = image(Color.ORANGE);
        // An 8×12 anchor over a 4×4 tile gives scale 8/4=2 and 12/4=3, the first two values
        // expected in the fill's ctm.
        g.setPaint(new TexturePaint(tile, new Rectangle(0, 0, 8, 12)));
        g.fillRect(0, 0, 20, 20);
        g.draw(new Rectangle(5, 5, 20, 20));

        PathObj fill = (PathObj) g.getLayer().get(0);
        PathObj stroke = (PathObj) g.getLayer().get(1);
        assertEquals(PathObj.PAINT_FILL_TEXTURE, fill.getType());
        assertEquals(PathObj.PAINT_STROKE_TEXTURE, stroke.getType());
        assertEquals(res(0), fill.getPaintInfo());
        assertEquals(res(0), stroke.getPaintInfo());
        assertArrayEquals(new double[]{2, 3, 0}, fill.getCtm(), 0);
        assertEquals("M 0 0 L 20 0 L 20 20 L 0 20 L 0 0 Z", fill.getV());
        // Fill and stroke share one tile, so it is written once and imgNum ends at 1.
        assertEquals(1, CanvasGraphic2D.imgNum);
        assertTrue(new File(folder, res(0)).exists());

        // A stroke that is not a BasicStroke must not change how a textured fill is recorded.
        g.setStroke(shape -> shape);
        g.fillRect(0, 0, 20, 20);
        assertEquals(PathObj.PAINT_FILL_TEXTURE, ((PathObj) last()).getType());
    }

    @Test
    public void complexPathIsRasterised() {
        Path2D.Float wave = new Path2D.Float();
        wave.moveTo(0, 0);
        // moveTo plus 120 lineTo gives 121 points, 242 coordinates, over the 200 that triggers
        // rasterising.
        for (int i = 1; i <= 120; i++) {
            wave.lineTo(i, (i % 2) * 10);
        }
        // getNumOfCoordinates reads the path's internals by reflection, which fails on newer JVMs
        // unless java.awt.geom is opened to it.
        assertTrue("needs --add-opens java.desktop/java.awt.geom", CanvasGraphic2D.getNumOfCoordinates(wave) > 200);
        g.setColor(Color.BLUE);
        g.draw(wave);
        g.fill(wave);

        assertEquals(2, g.getLayer().size());
        // The stroke and the fill of the wave each become their own image file, res/0.png then
        // res/1.png.
        assertEquals(res(0), g.getLayer().get(0).getV());
        assertEquals(res(1), g.getLayer().get(1).getV());
        assertTrue(new File(folder, res(1)).exists());

        // Two points stay under the limit, so this path is recorded as path text.
        Path2D.Float small = new Path2D.Float();
        small.moveTo(0, 0);
        small.lineTo(10, 10);
        g.draw(small);
        assertEquals("M 0 0 L 10 10", last().getV());
    }

    @Test
    public void recordedDataIsWrittenAsJson() {
        g.setHyperlink("1020", "http://example.test/");
        g.drawString("hi", 10, 20);
        g.fillRect(0, 0, 5, 5);
        TextObj text = (TextObj) g.getLayer().get(0);

        Map textJson = text.toJSON(text);
        assertEquals("http://example.test/", textJson.get("hyperlinkAddress"));
        // The text's JSON map carries y as a float and leaves out alpha, which was never set.
        assertEquals(20f, textJson.get("y"));
        assertFalse(textJson.containsKey("alpha"));

        JSONObject docJson = (JSONObject) JSON.toJSON(doc.toJSON(doc));
        assertEquals("'Serif'", docJson.getJSONArray("attr").getJSONObject(0).getString("font"));

        JSONObject path = JSON.parseArray(JSON.toJSONString(g.getLayer())).getJSONObject(1);
        assertEquals("M 0 0 L 5 0 L 5 5 L 0 5 L 0 0 Z", path.getString("v"));
        // The default black colour becomes alpha 1.0 in paintInfo.
        assertEquals("rgba(0,0,0,1.0)", path.getString("paintInfo"));

        SSDocumentData sheet = new SSDocumentData();
        SheetEntity entity = new SheetEntity();
        entity.setBg("white");
        sheet.setSheets(Collections.singletonList(entity));
        assertEquals("white", JSON.parseObject(sheet.toJSON()).getJSONArray("sheets").getJSONObject(0).getString("bg"));
    }

    @Test
    public void childGraphicsDrawsIntoParentLayers() {
        g.setColor(Color.RED);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
        g.setFont(new Font("Serif", Font.BOLD, 20));
        // The child is made by create() and is expected to draw into the parent's layer list and
        // style store, keeping the parent's colour, composite and font.
        Graphics2D child = (Graphics2D) g.create();
        child.translate(10, 0);
        child.fillRect(0, 0, 5, 5);
        child.drawString("child", 0, 20);

        assertEquals(2, g.getLayer().size());
        PathObj fill = (PathObj) g.getLayer().get(0);
        assertEquals("M 10 0 L 15 0 L 15 5 L 10 5 L 10 0 Z", fill.getV());
        // The composite's 0.5 times alpha 255 gives 127.5, and 127/255 is expected.
        assertEquals("rgba(255,0,0," + 127f / 255 + ")", fill.getPaintInfo());
        assertEquals(1, doc.attr.size());
        TAttr attr = (TAttr) doc.attr.get(0);
        assertEquals("rgb(255,0,0)", attr.getColor());
        assertEquals(20, attr.getSize());
        assertEquals(1, attr.getB());
    }

    @Test
    public void disposeEmptiesRecordedDataForTheNextPage() {
        doc.setPagesize(new PageSize(800, 600, new ArrayList<>(Collections.singletonList(new SpecialPageSize()))));
        g.drawString("one", 10, 20);
        g.setColor(Color.RED);
        g.drawString("two", 10, 40);
        assertEquals(2, doc.attr.size());
        // Disposing both the recorder and the document readies the next page. Styles are expected
        // to be cleared, so "next" starts the style list again at one entry.
        g.dispose();
        doc.dispose();
        assertTrue(doc.attr.isEmpty());
        assertTrue(doc.attributes.isEmpty());
        assertEquals(800, doc.getPagesize().getWidth());
        assertEquals(600, doc.getPagesize().getHeight());
        // Page width and height are kept; only the list of special sizes is emptied.
        assertTrue(doc.getPagesize().getSpecial().isEmpty());
        g.drawString("next", 10, 20);
        assertEquals(1, doc.attr.size());
        assertEquals("next", last().getV());

        SSDocumentData sheet = new SSDocumentData();
        sheet.setSheets(new ArrayList<>(Collections.singletonList(new SheetEntity())));
        g.setSsDocData(sheet);
        g.setCurrentRow(1);
        g.setCurrentCol(1);
        g.drawString("A", 3, 10);
        assertEquals(1, sheet.attr.size());
        sheet.dispose();
        assertTrue(sheet.getSheets().isEmpty());
        assertTrue(sheet.attr.isEmpty());
        assertTrue(sheet.attributes.isEmpty());

        Data row = new Data();
        row.setR(3);
        row.addCell(new SSCell());
        // dispose is expected to set r back to 0 and empty the cells.
        row.dispose();
        assertEquals(0, row.getR());
        assertTrue(row.getCells().isEmpty());
    }
}
