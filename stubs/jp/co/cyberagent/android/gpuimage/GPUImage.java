/*
 * Stand-in for GPUImage 1.x, an OpenGL renderer that no registry serves. It draws nothing, and
 * it saves pictures without their filter, since only a GPU applies the filters.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Binds a surface view, a camera and a filter, and saves pictures.
 */
public class GPUImage {
    private GPUImageFilter filter;

    public GPUImage(Context context) {
    }

    /**
     * Gives the view an OpenGL ES 2 renderer that draws nothing and renders continuously.
     */
    public void setGLSurfaceView(GLSurfaceView view) {
        view.setEGLContextClientVersion(2);
        view.setRenderer(new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
            }

            @Override
            public void onDrawFrame(GL10 gl) {
            }
        });
        // The real GPUImage renders only when dirty, not continuously.
        view.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    /**
     * Starts the camera's preview. The rotation and flips are not used, as nothing is drawn.
     */
    public void setUpCamera(Camera camera, int degrees, boolean flipHorizontal,
            boolean flipVertical) {
        camera.startPreview();
    }

    /** Keeps the filter. It is never applied here. */
    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /**
     * Writes the bitmap as a JPEG to folderName/fileName under the public pictures folder, then
     * calls the listener with the file's Uri. The write happens on the calling thread, and the
     * filter is not applied, as only a GPU applies it. If the write fails the listener is not
     * called.
     */
    public void saveToPictures(Bitmap bitmap, String folderName, String fileName,
            OnPictureSavedListener listener) {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(path, folderName + "/" + fileName);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The real GPUImage passes the Uri the media scanner returns, not a file Uri.
        listener.onPictureSaved(Uri.fromFile(file));
    }

    /**
     * Told when a picture has been saved.
     */
    public interface OnPictureSavedListener {
        void onPictureSaved(Uri uri);
    }
}
