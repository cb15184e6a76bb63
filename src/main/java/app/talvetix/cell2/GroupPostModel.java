/*
 * A PostModel for a group, built from a fresh empty Post rather than server data, that adds the
 * group name and a list for the group's posts.
 */
package app.talvetix.cell2;

import com.fenrivel.novel.rpc.model.Post;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class GroupPostModel extends PostModel {
    public final String groupName;
    public final List<PostModel> groupPosts;

    public GroupPostModel(String groupId, String groupName) {
        super(new Post());
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        this.groupName = groupName;
        // Starts empty; the reference is final, but the list itself can still be changed.
        this.groupPosts = new ArrayList();
    }
}
