/*
 * Caches one text payload in a file named recommend.txt under the app's external cache directory.
 * saveCache overwrites the file with the given string as UTF-8, and queryCache reads it back. Both
 * methods catch every exception, print the stack trace and carry on, so callers see null from a
 * failed read and nothing at all from a failed write.
 */
package com.dallatec.comic.ui.home.city.fragment;

import com.dallatec.comic.util.ResUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class RecommendHelper
{
    /**
     * Built once, when the class is initialised, from the context that ResUtil holds at that
     * moment.
     */
    public static final String CACHE_PATH = ResUtil.getContext().getExternalCacheDir() + File.separator + "recommend.txt";

    /**
     * Returns the cached text, or null when the file does not exist or reading fails.
     */
    public String queryCache()
    {
        try
        {
            File file = new File(CACHE_PATH);
            if (file.exists())
            {
                StringBuilder stringBuilder = new StringBuilder();
                InputStreamReader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
                BufferedReader bufferedReader = new BufferedReader(reader);
                while (true)
                {
                    // readLine drops line terminators, so a cached "a\nb" comes back as "ab".
                    String s = bufferedReader.readLine();
                    if (s == null)
                    {
                        break;
                    }
                    stringBuilder.append(s);
                }
                bufferedReader.close();
                return stringBuilder.toString();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public void saveCache(String recommendResponse)
    {
        try
        {
            File file = new File(CACHE_PATH);
            if (!file.exists())
            {
                // Creates missing parent directories first, because createNewFile fails when the
                // directory is absent.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // Passing false truncates the file, so each save replaces the previous payload rather
            // than appending to it.
            FileOutputStream fileOutputStream = new FileOutputStream(file, false);
            fileOutputStream.write(recommendResponse.getBytes(StandardCharsets.UTF_8));
            fileOutputStream.close();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
