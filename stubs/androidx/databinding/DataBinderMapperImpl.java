// Stands in for the root mapper that the data binding compiler generates into an app (no registry
// serves it): DataBindingUtil (databinding-runtime) asks it for the binding class of each layout.
// It hands on to the app's mapper and to each module's mapper, which MergedDataBinderMapper loads
// by package name on the first layout that the mappers already added do not know.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("e.books.reading.apps");
        addMapper("com.fenrivel.novel.feature.bookreader");
        addMapper("com.fenrivel.novel.feature.comic");
        addMapper("com.fenrivel.novel.feature.audio");
        addMapper("com.fenrivel.novel.feature.ug");
        addMapper("com.fenrivel.novel.feature.chatbot");
        addMapper("com.fenrivel.novel.feature.mine");
        addMapper("com.fenrivel.novel.feature.social");
        addMapper("com.fenrivel.novel.feature.coldboot");
        addMapper("com.belnevio.read.component.shortvideo.impl");
    }
}
