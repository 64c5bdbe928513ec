// Stand-in for the app's backend (test-only stub server): PNG images drawn with java.awt (captcha, placeholders).
package stubserver;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

/** Real PNG bytes, drawn headless. Text falls back to a built-in 3x5 bitmap font when no system font works. */
final class Images {
    /** Captcha characters: no 0/O, 1/I/L look-alikes. */
    static final String CAPTCHA_ALPHABET = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";
    /** 3x5 bitmap glyphs, rows top to bottom, for when no system font can be used. */
    private static final String[] GLYPHS = {
        "A010101111101101", "B110101110101110", "C011100100100011", "D110101101101110", "E111100110100111",
        "F111100110100100", "G011100101101011", "H101101111101101", "J001001001101010", "K101101110101101",
        "M101111111101101", "N110101101101101", "P110101110100100", "Q010101101110011", "R110101110101101",
        "S011100010001110", "T111010010010010", "U101101101101111", "V101101101101010", "W101101111111101",
        "X101101010101101", "Y101101010010010", "Z111001010100111", "2110001010100111", "3110001010001110",
        "4101101111001001", "5111100110001110", "6011100110101010", "7111001010010010", "8010101010101010",
        "9010101011001110", "0010101101101010", "1010110010010111", "I111010010010111", "L100100100100111",
        "O010101101101010", "_000000000000111", "-000000111000000"
    };

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private Images() {}

    /** A 120x44 captcha showing text on a noisy background. */
    static byte[] captcha(String text) {
        Random r = new Random();
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(235 + r.nextInt(20), 235 + r.nextInt(20), 235 + r.nextInt(20)));
        g.fillRect(0, 0, 120, 44);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(r.nextInt(200), r.nextInt(200), r.nextInt(200)));
            g.setStroke(new BasicStroke(1f));
            g.drawLine(r.nextInt(120), r.nextInt(44), r.nextInt(120), r.nextInt(44));
        }
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(20 + r.nextInt(120), 20 + r.nextInt(120), 20 + r.nextInt(120)));
            drawText(g, String.valueOf(text.charAt(i)), 10 + i * 27, 34, 30, (r.nextDouble() - 0.5) * 0.5);
        }
        g.dispose();
        return png(img);
    }

    /** A placeholder picture (ad, avatar, product, task image) with a gradient and a short ASCII label. */
    static byte[] placeholder(String label, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int hue = Math.abs(label.hashCode());
        g.setPaint(new GradientPaint(0, 0, Color.getHSBColor((hue % 360) / 360f, 0.45f, 0.95f),
                w, h, Color.getHSBColor(((hue / 7) % 360) / 360f, 0.6f, 0.7f)));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        int size = Math.max(12, Math.min(w / Math.max(6, label.length()), h / 4));
        drawText(g, label.toUpperCase(), Math.max(4, w / 12), h / 2 + size / 2, size, 0);
        g.dispose();
        return png(img);
    }

    private static void drawText(Graphics2D g, String text, int x, int baseline, int size, double angle) {
        Graphics2D c = (Graphics2D) g.create();
        c.rotate(angle, x + size / 2.0, baseline - size / 2.0);
        try {
            c.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size));
            c.drawString(text, x, baseline);
        } catch (Throwable noFonts) {
            int cell = Math.max(2, size / 6);
            for (int k = 0; k < text.length(); k++) {
                String glyph = null;
                for (String gl : GLYPHS) if (gl.charAt(0) == text.charAt(k)) glyph = gl;
                if (glyph == null) continue;
                for (int bit = 0; bit < 15; bit++)
                    if (glyph.charAt(1 + bit) == '1')
                        c.fillRect(x + k * cell * 4 + (bit % 3) * cell, baseline - 5 * cell + (bit / 3) * cell, cell, cell);
            }
        } finally {
            c.dispose();
        }
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
