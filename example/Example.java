/*
 * Runs the recorder once by hand, with no test checks. It paints shapes, text, a table-cell
 * string, an image, a texture fill and a long zigzag path on a 400×300 page, and puts two
 * spreadsheet cells on a second recorder. Then it prints the JSON of what was recorded. Both
 * recorders write their image files under the same output folder. The page recorder is bound to a
 * DocumentData and the cell recorder to an SSDocumentData, so text styles collect in separate
 * stores.
 */
import com.alibaba.fastjson.JSON;
import com.syrotro.canvas.CanvasGraphic2D;
import com.syrotro.canvas.PaintContext;
import com.syrotro.canvas.ss.SSDocumentData;
import com.syrotro.canvas.wp.DocumentData;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;

/**
 * Does a document renderer's part: paints one page and two spreadsheet cells, then prints what was
 * recorded. The image files go to <output folder>/res/.
 */
public class Example {
    public static void main(String[] args) {
        // The first argument is the output folder; with no arguments "out" under the working
        // directory is used.
        String folder = args.length > 0 ? args[0] : "out";

        DocumentData doc = new DocumentData();
        CanvasGraphic2D page = new CanvasGraphic2D();
        page.setFileName(folder);
        page.setDocData(doc);
        page.setCanvasSize(new Dimension(400, 300));
        // Clipping to the whole canvas first means no later shape partly outside a smaller clip
        // records a clip path.
        page.clipCanvasRect(0, 0, 400, 300);

        page.setColor(Color.LIGHT_GRAY);
        page.fillRect(10, 10, 120, 40);
        page.setColor(Color.BLUE);
        page.setStroke(new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 10, new float[]{4, 2}, 0));
        page.drawLine(10, 60, 200, 60);

        page.setFont(new Font("Serif", Font.PLAIN, 12));
        page.setColor(Color.BLACK);
        page.drawString("Hello", 10, 80);
        // This string is on the same baseline as "Hello", further right and in the same colour,
        // which is when the tests see strings merge into one run.
        page.drawString(" world", 40, 80);
        page.setColor(Color.RED);
        page.drawString("red", 10, 100);

        // Table mode with cell "0,0" tags the next string with table 1 and that cell. Mode goes
        // back to 0 straight after, so later text counts as body text again.
        PaintContext.mode = PaintContext.MODE_TABLE;
        PaintContext.currentTableId = 1;
        PaintContext.obj = "0,0";
        page.drawString("cell", 10, 120);
        PaintContext.mode = 0;

        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(1, 1, Color.GREEN.getRGB());
        page.drawImage(image, 150, 100, null);

        BufferedImage tile = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
        tile.setRGB(0, 0, Color.ORANGE.getRGB());
        // The 8×8 anchor over a 4×4 tile scales the tile by 2 on each axis.
        page.setPaint(new TexturePaint(tile, new Rectangle(0, 0, 8, 8)));
        page.fill(new Rectangle(200, 10, 50, 50));

        page.setColor(Color.MAGENTA);
        Path2D.Float wave = new Path2D.Float();
        wave.moveTo(10, 200);
        // 150 segments give 151 points and 302 coordinates, over the 200 at which the tests see a
        // path turned into an image file instead of path text.
        for (int i = 1; i <= 150; i++) {
            wave.lineTo(10 + i, 200 + (i % 2) * 10);
        }
        page.draw(wave);

        SSDocumentData sheet = new SSDocumentData();
        CanvasGraphic2D cells = new CanvasGraphic2D();
        cells.setFileName(folder);
        cells.setSsDocData(sheet);
        cells.setCanvasSize(new Dimension(400, 300));
        cells.clipCanvasRect(0, 0, 400, 300);
        cells.setFont(new Font("Serif", Font.BOLD, 12));
        // Row and column must be set before drawString so the text is filed under that cell;
        // getSsLayer is read after each cell.
        cells.setCurrentRow(1);
        cells.setCurrentCol(1);
        cells.drawString("A1", 3, 15);
        System.out.println("cell 1,1: " + JSON.toJSONString(cells.getSsLayer()));
        cells.setCurrentCol(2);
        cells.drawString("B1", 80, 15);
        System.out.println("cell 1,2: " + JSON.toJSONString(cells.getSsLayer()));

        System.out.println("document: " + JSON.toJSONString(doc.toJSON(doc)));
        System.out.println("layers: " + JSON.toJSONString(page.getLayer()));
        System.out.println("sheet: " + sheet.toJSON());
    }
}
