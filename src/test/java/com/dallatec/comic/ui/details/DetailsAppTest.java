package com.dallatec.comic.ui.details;

import com.dallatec.comic.AppTest;

/**
 * Base of the details and comment tests: a signed-in user opens comic 7 from the home screen.
 */
public abstract class DetailsAppTest extends AppTest {

    protected static final String COMIC = "{\"id\":7,\"name\":\"星河旅人\",\"introduce\":\"一段旅程\",\"collected\":false,"
            + "\"firstChapterId\":70,\"firstChapterName\":\"第1话\",\"regular\":\"每周五更新\","
            + "\"sorts\":[{\"name\":\"冒险\"}],\"author\":{\"name\":\"阿木\"},"
            + "\"lastReadingChapter\":{\"id\":71,\"name\":\"第2话 归途\",\"moveBackCount\":3},"
            + "\"catalogs\":[{\"id\":70,\"name\":\"第1话\",\"locked\":0,\"praiseCount\":\"5\",\"readStatus\":2},"
            + "{\"id\":71,\"name\":\"第2话 归途\",\"locked\":1,\"praiseCount\":\"2\",\"readStatus\":1}]}";

    protected static final String USER = "{\"id\":1024,\"name\":\"甲\",\"level\":5}";
    protected static final String HOT = "\"comments\":[{\"id\":11,\"content\":\"好看\",\"color\":\"#333333\",\"user\":" + USER + "}],";
    protected static final String COMMENT = "{\"id\":12,\"content\":\"画风很棒\",\"color\":\"#333333\",\"praiseCount\":2,\"user\":" + USER
            + ",\"replies\":{\"count\":3,\"list\":[{\"id\":21,\"content\":\"同意\",\"color\":\"#666666\",\"user\":{\"id\":4,\"name\":\"乙\"}}]}}";

    /**
     * Details tab 0 → all comments of comic 7, with comment 12 (by the signed-in user 1024, with a
     * reply by user 4) in the list.
     */
    protected void openComments() {
        openComments(COMMENT);
    }

    protected void openComments(String comment) {
        reply("v1/comment/list.json", "{\"hotCommentIds\":[11],\"totalCount\":1,\"comments\":{\"haveNext\":false,\"list\":[" + comment + "]}}");
        openDetails(0, HOT);
        scroll("全部评论");
        org.junit.Assert.assertTrue(host.texts().contains("好看"));
        tap("查看全部评论");
        host.run(1000);
    }

    /**
     * From the home screen to the details page of comic 7, signed in; fields ("\"name\":value,")
     * are added to the comic's data.
     */
    protected ComicDetailsActivity openDetails(int tab, String... fields) {
        reply("v1/comic/7/details.json", COMIC.replaceFirst("\\{", "{" + String.join("", fields)));
        loggedIn();
        ComicDetailsActivity.start(startHome(), 7, tab);
        host.run(1500);
        return (ComicDetailsActivity) current();
    }

    /**
     * Taps the shown text the way a finger does: the nearest clickable view that holds it.
     */
    protected void tap(String text) {
        android.view.View view = findText(text);
        if (view == null) {
            throw new AssertionError("no view shows '" + text + "' in " + host.texts());
        }
        while (!view.isClickable()) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
        host.run(300);
    }

    /**
     * Swipes the list that shows the text up by a screen, as a user does to see the rows below.
     */
    protected void scroll(String text) {
        android.view.View view = findText(text);
        while (!(view instanceof android.support.v7.widget.RecyclerView)) {
            view = (android.view.View) view.getParent();
        }
        view.scrollBy(0, 1000);
        host.run(300);
    }
}
