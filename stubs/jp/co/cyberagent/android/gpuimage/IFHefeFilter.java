/*
 * Stand-in for the GPUImage 1.x IFHefeFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * The Instagram-style "Hefe" look.
 */
public class IFHefeFilter extends GPUImageFilter {

    public IFHefeFilter() {
    }
}
