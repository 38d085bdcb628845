/*
 * Pairs a caption text with an image path for one creation. The constructor sets both, and each
 * has a plain getter and setter with no checks, so either value may be null or replaced later.
 */
package solnezo.selfie.expert.candy.camera.newcandy.activity;

public class PCPE_Creation_Item {
    private String pcpe_creation_toptxt;
    private String pcpe_creation_path;

    public PCPE_Creation_Item(String Text, String PATH) {
        pcpe_creation_toptxt = Text;
        pcpe_creation_path = PATH;
    }

    public String pcpe_mtd_get_creation_toptxt() {
        return pcpe_creation_toptxt;
    }

    public void pcpe_mtd_creation_toptxt_set(String Text) {
        pcpe_creation_toptxt = Text;
    }

    public String pcpe_mtd_creation_image_path() {
        return pcpe_creation_path;
    }

    public void pcpe_mtd_creation_imagepath_set(String PATH) {
        pcpe_creation_path = PATH;
    }
}
