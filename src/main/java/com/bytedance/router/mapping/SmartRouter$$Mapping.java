package com.bytedance.router.mapping;

import com.bytedance.router.IMappingInitializer;
import com.bytedance.router.generator.mapping.SmartrouterMapping$$app;
import com.bytedance.router.generator.mapping.SmartrouterMapping$$comic;
import com.bytedance.router.generator.mapping.SmartrouterMapping$$mine;

import java.util.Map;

/** The route table of the whole app: puts every module's mapping in one map. */
public class SmartRouter$$Mapping implements IMappingInitializer {
    @Override
    public void init(Map<String, String> mapping) {
        new SmartrouterMapping$$app().init(mapping);
        new SmartrouterMapping$$comic().init(mapping);
        new SmartrouterMapping$$mine().init(mapping);
    }
}
