package app.gif.core.util.encoder;

import android.graphics.Bitmap;

import com.bumptech.glide.gifencoder.AnimatedGifEncoder;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * GIF encoder whose caller writes the "GIF89a" header itself through writeString and then marks it
 * started. The frames are encoded by Glide's AnimatedGifEncoder, whose own header is dropped.
 */
public class GifEncoder
{
    public boolean useGlobalColorTable;
    public OutputStream out;
    public boolean started;
    /**
     * Loop count; 0 loops forever, -1 plays once.
     */
    public int repeat = -1;
    /**
     * Frame delay in hundredths of a second.
     */
    public int delay;
    private AnimatedGifEncoder encoder;
    
    public void writeString(final String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            this.out.write((byte) s.charAt(i));
        }
    }
    
    public boolean addFrame(final Bitmap bitmap) {
        if (!this.started) {
            return false;
        }
        if (this.encoder == null) {
            this.encoder = new AnimatedGifEncoder();
            this.encoder.setRepeat(this.repeat);
            this.encoder.setDelay(this.delay * 10);
            this.encoder.start(new FilterOutputStream(this.out) {
                int skipped;
                
                @Override
                public void write(final int b) throws IOException {
                    // The first six bytes are the encoder's own header, already written.
                    if (this.skipped < 6) {
                        this.skipped++;
                    } else {
                        this.out.write(b);
                    }
                }
            });
        }
        return this.encoder.addFrame(bitmap);
    }
    
    public boolean finish() {
        return this.encoder != null && this.encoder.finish();
    }
}
