/*
 * Stand-in for the GPUImage 1.x IFBrannanFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * The Instagram-style "Brannan" look.
 */
public class IFBrannanFilter extends GPUImageFilter {

    public IFBrannanFilter() {
    }
}
