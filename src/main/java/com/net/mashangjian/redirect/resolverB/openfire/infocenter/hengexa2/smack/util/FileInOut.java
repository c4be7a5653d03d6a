package com.net.mashangjian.redirect.resolverB.openfire.infocenter.hengexa2.smack.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a whole file into memory, e.g. a voice recording before it is Base64-encoded into a
 * message.
 */
public class FileInOut {

    private FileInOut() {
    }

    /**
     * Returns the file's bytes, or an empty array when it cannot be read.
     */
    public static byte[] readFile(File file) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }
        return out.toByteArray();
    }
}
