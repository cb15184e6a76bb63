package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

/**
 * Route table of the mine module: the profile page and its follow lists and medal list, opened by
 * MineNavigator ("//profileContent") and the profile page ("//followList", "//medalList").
 */
public class SmartrouterMapping$$mine implements IMappingInitializer {

    @Override
    public void init(Map<String, String> mapping) {
        mapping.put("//profileContent", "com.fenrivel.novel.feature.mine.profile.ProfileContentActivity");
        mapping.put("//followList", "com.fenrivel.novel.feature.mine.follow.FollowListActivity");
        mapping.put("//medalList", "com.fenrivel.novel.feature.mine.medal.MedalListActivity");
    }
}
