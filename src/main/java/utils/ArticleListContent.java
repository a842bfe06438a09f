/*
 * An article's title, content and pic, each a String with a getter and setter; ArticleTest expects
 * the content to arrive as HTML that the detail page puts in both a TextView and a WebView.
 */
package utils;

/**
 * One article as the detail page shows it.
 */
public class ArticleListContent {
    private String title;
    private String content;
    private String pic;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
