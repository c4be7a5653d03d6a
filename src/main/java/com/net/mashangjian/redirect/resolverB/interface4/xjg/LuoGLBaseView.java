/*
 * Gives an OpenGL ES 2 surface whose renderer only sets the viewport to the surface size and
 * clears each frame, plus a snapshot call that saves that picture. getSnapshot queues its work on
 * the GL thread, because the pixels can only be read there. It reads the framebuffer, flips it
 * upright, reorders the colour bytes into a Bitmap, and writes it as a JPEG at quality 90. The
 * listener is called on the GL thread, not the main thread.
 */
package com.net.mashangjian.redirect.resolverB.interface4.xjg;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * An OpenGL ES 2 view whose picture can be saved as a JPEG file (what Jianhuang checks).
 */
public class LuoGLBaseView extends GLSurfaceView {

    public LuoGLBaseView(Context context) {
        this(context, null);
    }

    public LuoGLBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setRenderer(new Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                GLES20.glViewport(0, 0, width, height);
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            }
        });
    }

    /**
     * Reads the current picture on the GL thread and writes it to path; the listener is called
     * there too.
     */
    public void getSnapshot(final String path, final SavePicListener listener) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                int width = getWidth();
                int height = getHeight();
                // A view that has not been laid out yet reports zero size, so this returns before
                // allocating an empty buffer; the failure callback still runs on the GL thread.
                if (width == 0 || height == 0) {
                    listener.onSaveFail("view has no size");
                    return;
                }
                // Holds one int per pixel, for example 1080 × 1920 = 2,073,600 ints.
                IntBuffer buffer = IntBuffer.allocate(width * height);
                GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
                int[] rgba = buffer.array();
                int[] argb = new int[width * height];
                // GL rows run bottom-up in RGBA byte order; a Bitmap wants top-down ARGB ints.
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        int p = rgba[y * width + x];
                        // Row y moves to height-1-y; with height 4, row 0 lands in row 3. With the
                        // bytes packed as 0xAABBGGRR, opaque red 0xFF0000FF becomes 0xFFFF0000: A
                        // and G stay put, while R and B trade places. The 0xff mask removes the
                        // sign bits left by the arithmetic shift.
                        argb[(height - 1 - y) * width + x] = (p & 0xff00ff00) | ((p << 16) & 0xff0000) | ((p >> 16) & 0xff);
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
                try (FileOutputStream out = new FileOutputStream(path)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    // Success is reported only after compress has written into the stream;
                    // try-with-resources then closes the file.
                    listener.onSaveSuccess();
                } catch (IOException e) {
                    listener.onSaveFail(e.getMessage());
                } finally {
                    // Recycling in finally frees the pixel memory whether the write worked or not.
                    bitmap.recycle();
                }
            }
        });
    }

    public interface SavePicListener {
        void onSaveSuccess();

        void onSaveFail(String errorMsg);
    }
}
