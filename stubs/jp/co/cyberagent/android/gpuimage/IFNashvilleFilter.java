/*
 * Stand-in for the GPUImage 1.x IFNashvilleFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * The Instagram-style "Nashville" look.
 */
public class IFNashvilleFilter extends GPUImageFilter {

    public IFNashvilleFilter() {
    }
}
