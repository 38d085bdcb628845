/*
 * Stand-in for the GPUImage 1.x GPUImageSobelEdgeDetection. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Shows the edges of the image.
 */
public class GPUImageSobelEdgeDetection extends GPUImageFilter {

    public GPUImageSobelEdgeDetection() {
    }
}
