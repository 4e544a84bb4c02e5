/*
 * Carries a FileUrl as the single fileUrl query parameter. Built from a FileUrl it writes
 * "fileUrl=" plus the URL; built from a query string it reads that parameter and splits it into a
 * bucket path and a file name.
 */
package com.dalnolia.gwt.efilingcore.server.param;

import com.dalnolia.gwt.efilingcore.shared.FileUrl;

import java.io.UnsupportedEncodingException;

public class NasFileUrlParam extends ActionParam<SimpleResponse> {
    private static final long serialVersionUID = 1L;

    private static final String PARAM_NAME = "fileUrl";

    private FileUrl fileUrl;

    public NasFileUrlParam(FileUrl fileUrl) {
        this.fileUrl = fileUrl;
    }

    public NasFileUrlParam(String queryString) {
        super(queryString);
        parse();
    }

    private void parse() {
        try {
            String[] pair = getValue(PARAM_NAME).split("//");
            String[] buckets = pair[1].split("/");
            String fname = buckets[buckets.length-1];
            StringBuilder bucketStr = new StringBuilder();
            for (int i=0; i<buckets.length-1; i++) {
                // Joins all but the last segment with "/" and no leading slash, so "a/b/c.pdf"
                // gives bucket "a/b" and name "c.pdf".
                if (i > 0) {
                    bucketStr.append('/');
                }
                bucketStr.append(buckets[i]);
            }
            fileUrl = new FileUrl.LocalFileUrl(bucketStr.toString(), fname);
            for (String s : buckets) {
                System.out.println(s);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String buildQueryString() {
        // The URL is not encoded here, so its text appears verbatim in the query.
        String s = PARAM_NAME + "=" + fileUrl.getUrl();
        return s;
    }

    public FileUrl getFileUrl() {
        return fileUrl;
    }

    /**
     * Parses a sample URL through the string constructor and prints the resulting FileUrl.
     */
    public static void main(String[] args) {
        NasFileUrlParam param = new NasFileUrlParam("fileUrl=nas://PRODOfficialRecord/86442840.1.pdf");
        FileUrl fileUrl = param.getFileUrl();
        System.out.println("" + fileUrl);
    }
}
