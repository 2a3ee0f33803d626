/*
 * Exposes two config entries as mutable static ints that start at 0.
 */
package wbcf.resources;

public final class Configs {
    public static int idap_rsa_public_key = wbcf.resources.Configs.idap_rsa_public_key;
    public static int wbcf_keep_face_in = wbcf.resources.Configs.wbcf_keep_face_in;
}
