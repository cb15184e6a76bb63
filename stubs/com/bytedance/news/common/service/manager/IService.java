// Stands in for the service manager SDK's marker interface (com.bytedance.news.common.service.manager),
// which no registry serves: the interfaces of the app's services extend it.
package com.bytedance.news.common.service.manager;

public interface IService {
}
