/*
 * Reads the region table from a text asset once per process and answers parent-to-child queries
 * against it. The first constructor call parses the file into a static list, and every later
 * instance reuses that list. getProvince, getCity and getCounty all come down to children, which
 * scans the entries in file order for a matching parent code. Because the table is flat, one
 * lookup can serve any depth of the hierarchy.
 */
package com.zalneno.bigdata.db;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 行政区划数据: reads assets/region.txt (one region a line: code|name|parent code, parent "0" for
 * a province) and answers the provinces, the cities of a province and the counties of a city, in
 * file order.
 */
public class DBhelper {

    private static final String REGION_FILE = "region.txt";
    private static final String ROOT = "0";

    /**
     * Cache shared by every instance. It is written only inside the synchronized load, and once
     * set it is never cleared or reloaded.
     */
    private static List<Level> sLevels;

    private final List<Level> levels;

    public DBhelper(Context context) {
        // Uses the application context when there is one and falls back to the given context
        // otherwise. The context serves only to open the asset and is not kept.
        levels = load(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /**
     * Synchronized so that two constructors running at once parse the file only once. If an
     * IOException occurs, the lines read before it are still cached and the file is never read
     * again.
     */
    private static synchronized List<Level> load(Context context) {
        if (sLevels != null) {
            return sLevels;
        }
        List<Level> list = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(REGION_FILE), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // Blank lines and lines starting with '#' are skipped before splitting, so neither
                // can produce a bad entry.
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                // split takes a regex, so the pipe is escaped. "11|Beijing|0" gives three parts
                // and is kept. A line with more or fewer fields is dropped, and so is
                // "11|Beijing|", because split discards trailing empty strings and leaves only two
                // parts.
                String[] parts = line.split("\\|");
                if (parts.length == 3) {
                    list.add(new Level(parts[0].trim(), parts[1].trim(), parts[2].trim()));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        sLevels = list;
        return list;
    }

    /**
     * Linear scan over all entries that builds a new list on every call. A null code, or a code
     * that no entry names as its parent, gives an empty list.
     */
    private ArrayList<Level> children(String fcode) {
        ArrayList<Level> result = new ArrayList<>();
        if (fcode == null) {
            return result;
        }
        for (Level level : levels) {
            if (fcode.equals(level.getFcode())) {
                result.add(level);
            }
        }
        return result;
    }

    // 所有省级
    public ArrayList<Level> getProvince() {
        // Provinces are exactly the entries whose parent code is ROOT.
        return children(ROOT);
    }

    // 省下的市级
    public ArrayList<Level> getCity(String fcode) {
        return children(fcode);
    }

    // 市下的县级
    public ArrayList<Level> getCounty(String fcode) {
        return children(fcode);
    }
}
