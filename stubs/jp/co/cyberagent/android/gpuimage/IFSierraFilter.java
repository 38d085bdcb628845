/*
 * Stand-in for the GPUImage 1.x IFSierraFilter. It applies nothing.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * The Instagram-style "Sierra" look.
 */
public class IFSierraFilter extends GPUImageFilter {

    public IFSierraFilter() {
    }
}
