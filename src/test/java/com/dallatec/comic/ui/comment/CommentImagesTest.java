/*
 * Opens comment 12 with two attached image URLs and taps its second thumbnail. It checks that the
 * full-screen picture activity shows both images in a pager opened at index 1. A tap on that page
 * then returns to the comic's comment list.
 */
package com.dallatec.comic.ui.comment;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.dallatec.comic.R;
import com.dallatec.comic.ui.details.DetailsAppTest;
import com.dallatec.comic.ui.details.activity.ComicCommentActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A comment's images shown full screen.
 */
public class CommentImagesTest extends DetailsAppTest {

    @Test
    public void tappedImageOpensFullScreen() {
        // COMMENT.substring(1) drops the shared comment's opening brace, so the imageUrls field is
        // placed inside the same JSON object.
        openComments("{\"imageUrls\":[\"${base}a.jpg\",\"${base}b.jpg\"]," + COMMENT.substring(1));
        ViewGroup pictures = current().findViewById(R.id.pic_adder);
        assertEquals(2, pictures.getChildCount());
        // Child 1 is the second thumbnail, which is why the pager below must start on item 1.
        pictures.getChildAt(1).findViewById(R.id.iv_pic).performClick();
        host.run(500);
        assertTrue(current() instanceof PictureSelectorActivity);
        ViewGroup content = current().findViewById(android.R.id.content);
        ViewPager pager = (ViewPager) content.getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        pager.getChildAt(0).performClick();
        host.run(300);
        assertTrue(current() instanceof ComicCommentActivity);
    }
}
