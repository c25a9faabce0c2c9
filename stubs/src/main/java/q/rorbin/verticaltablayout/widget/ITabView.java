// Stand-in for VerticalTabLayout's ITabView (q.rorbin.verticaltablayout): a tab and the parts an adapter gives it.
package q.rorbin.verticaltablayout.widget;

public interface ITabView {
    void setChecked(boolean checked);

    /** A tab's badge; the app gives none. */
    class TabBadge {
    }

    /** A tab's icon; the app gives none. */
    class TabIcon {
    }

    /** A tab's text and its selected/normal colours. */
    class TabTitle {
        final String content;
        final int selectedColor, normalColor;

        TabTitle(Builder builder) {
            content = builder.content;
            selectedColor = builder.selectedColor;
            normalColor = builder.normalColor;
        }

        public static class Builder {
            private String content = "";
            private int selectedColor = 0xFFE53935, normalColor = 0xFF757575;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int selectedColor, int normalColor) {
                this.selectedColor = selectedColor;
                this.normalColor = normalColor;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
