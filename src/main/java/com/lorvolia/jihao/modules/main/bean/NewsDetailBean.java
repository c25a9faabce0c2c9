/*
 * Carries one article, its list of comments and a share URL. No setters exist, so reflection fills
 * them, and missing keys stay null, including article_comments when its key is absent.
 */
package com.lorvolia.jihao.modules.main.bean;

import java.util.List;

/**
 * One article with its comments; article.contents is Base64 of the article's HTML.
 */
public class NewsDetailBean {
    private ArticleBean article;
    private List<ArticleCommentsBean> article_comments;
    private String share_url;

    public ArticleBean getArticle() {
        return article;
    }

    public List<ArticleCommentsBean> getArticle_comments() {
        return article_comments;
    }

    public String getShare_url() {
        return share_url;
    }

    public static class ArticleBean {
        private String title;
        private String file_url;
        /**
         * Decode with android.util.Base64.decode(contents, Base64.DEFAULT) and turn the bytes into
         * a String before loading. Passing the raw field to a web view shows the encoded text
         * instead of the article. Invalid Base64 makes decode throw IllegalArgumentException.
         */
        private String contents;
        private String cat_name;
        private String add_time;
        private String author;

        public String getTitle() {
            return title;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getContents() {
            return contents;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getAuthor() {
            return author;
        }
    }

    /**
     * Each comment gives the poster's show_name and headimgurl with its content and add_time.
     */
    public static class ArticleCommentsBean {
        private String show_name;
        private String add_time;
        private String content;
        private String headimgurl;

        public String getShow_name() {
            return show_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
