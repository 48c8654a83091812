/*
 * Opens comic 7's details on tab 1 and checks the catalogue. It covers the update status, the
 * locked-chapter label, ascending order, liking chapter 70 once, reversing the order, and opening
 * chapter 70 in the reader. row climbs from a text view to its list row, and chapters collects the
 * shown texts that begin with 第 in screen order, so the positions of two chapters can be compared.
 */
package com.dallatec.comic.ui.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallatec.comic.ui.read.ReaderActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chapter catalogue (lock state, order, open a chapter) and liking a chapter.
 */
public class CatalogueTest extends DetailsAppTest {

    /**
     * The catalogue row (a child of the list) that holds the view.
     */
    private static View row(View view) {
        // Climbs parents until the next parent is the RecyclerView, so the returned view is the
        // row that owns the click handler.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private List<String> chapters() {
        List<String> names = new ArrayList<>();
        for (String text : host.texts()) {
            // Both chapter names in COMIC start with 第, so this keeps the catalogue rows in their
            // display order.
            if (text.startsWith("第")) {
                names.add(text);
            }
        }
        return names;
    }

    @Test
    public void listsLikesSortsAndOpensChapters() {
        openDetails(1);
        assertTrue(host.texts().toString(), host.texts().contains("连载中 (每周五更新)"));
        assertTrue(host.texts().contains("未解锁"));
        assertTrue(chapters().indexOf("第1话") < chapters().indexOf("第2话 归途"));

        // 5 is chapter 70's praiseCount. One tap shows 6 and sends a single CHAPTER praise for id
        // 70.
        tap("5");
        assertTrue(host.texts().contains("6"));
        assertEquals(1, sent("v2/praise/action.json").size());
        assertEquals("70", sent("v2/praise/action.json").get(0).params.get("objectId"));
        assertEquals("CHAPTER", sent("v2/praise/action.json").get(0).params.get("objectType"));
        // A second tap on the already-liked count sends no further praise.
        tap("6");
        assertEquals(1, sent("v2/praise/action.json").size());

        tap("倒序");
        assertTrue(host.texts().contains("正序"));
        assertTrue(chapters().toString(), chapters().indexOf("第1话") > chapters().indexOf("第2话 归途"));

        // After the reverse, 第1话 is still chapter 70, and its row starts the reader with that id.
        row(findText("第1话")).performClick();
        android.content.Intent reader = shadowOf(host.app()).peekNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(70, reader.getIntExtra("intent_reader_chapterId", 0));
    }
}
