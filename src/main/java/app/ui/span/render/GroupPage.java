/*
 * Page line made of child PageItems that passes lifecycle and binding on to them. onEnter and
 * onExit first run the base behaviour for the group's own view, then notify each non-null child's
 * view that is a PageEventListener. bind binds every child and then pushes the reader's current
 * theme to any child whose cached themeId differs.
 */
package app.ui.span.render;

import androidx.annotation.NonNull;

import app.reader.api.PageEventListener;
import app.reader.api.ProgressListener;
import reader.args.PageDrawArgs;
import reader.view.base.PageItem;

import java.util.ArrayList;
import java.util.List;

public abstract class GroupPage extends BasePage {
    public List<PageItem> children = new ArrayList<>();

    @Override
    public void onAttach() {
        for (PageItem child : children) {
        }
    }

    @Override
    public void onDetach() {
        for (PageItem child : children) {
        }
    }

    @Override
    public void onExit() {
        super.onExit();
        for (PageItem child : children) {
            // Null entries in children are skipped here and in every loop below that touches a
            // child.
            if (child == null) continue;
            if (child.getView() instanceof PageEventListener){
                ((PageEventListener) child.getView()).onPageHidden();
            }
        }
    }

    @Override
    public void onEnter() {
        super.onEnter();
        for (PageItem child : children) {
            if (child == null) continue;
            if (child.getView() instanceof PageEventListener){
                ((PageEventListener) child.getView()).onPageShown();
            }
        }
    }

    @Override
    public void bind(@NonNull PageDrawArgs args) {
        for (PageItem item : children) {
            if (item == null) continue;
            // The child is bound before the theme check, so a view it creates or replaces during
            // bind is the one told about the theme.
            item.bind(args);

            int theme = args.reader.config.getTheme();
            // themeId caches the last theme sent to a child, so onProgress runs only when the
            // theme changes and not on every bind.
            if (theme != item.themeId) {
                item.themeId = theme;
                if (item.getView() instanceof ProgressListener){
                    ((ProgressListener) item.getView()).onProgress(theme);
                }
            }
        }
    }

    @Override
    public void setBounds(float x, float y, float width) {
        super.setBounds(x, y, width);
        for (PageItem child : children) {
        }
    }
}
