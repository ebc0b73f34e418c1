/*
 * Starts, resumes and stops the JPush service, and turns tag and alias calls into TagAliasBean
 * requests for the JpushResultHandler singleton. Each request carries an action code and an
 * alias-or-tags flag. It is submitted under the next value of the shared static
 * JpushResultHandler.sequenceNumber. The single instance binds to App.getInstance() when first
 * built.
 */
package com.soldania.partner.Jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.soldania.partner.app.App;
import com.soldania.partner.util.StringUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class JpushManager {

	

	/**
	 * Captured once, when the singleton is built, and used by every SDK call.
	 */
	private Context context;

	public static JpushManager getInstance(){
		return InstanceHolder.instance;
	}

	private JpushManager(){
		this.context = App.getInstance(); 
	}

	/**
	 * The JVM initialises this holder, and so builds the instance, only on the first getInstance
	 * call, and does so thread-safely.
	 */
	private static class InstanceHolder{
		private static JpushManager instance = new JpushManager();
	}

	public void init(){
		JPushInterface.setDebugMode(false);
		JPushInterface.init(context);
	}

	public void resumePush(){
		JPushInterface.resumePush(context);
	}

	public void stopPush(){
		// Stop is requested only while the SDK reports push as running, so repeated calls do
		// nothing.
		if (!JPushInterface.isPushStopped(context)) {
			JPushInterface.stopPush(context);
		}
	}


	private void updateTags(String tag,int action){
		Set<String> tags = new LinkedHashSet<>();
		// A null or empty tag leaves the set empty, which is how clearTags and checkTags send no
		// tags.
		if (StringUtils.isNotEmpty(tag)){
			tags.add(tag);
		}
		TagAliasBean tagAliasBean = new TagAliasBean();
		tagAliasBean.setAction(action);
		tagAliasBean.setAlias(null);
		tagAliasBean.setTags(tags);
		tagAliasBean.setAliasAction(false);
		JpushResultHandler.sequenceNumber++;
		JpushResultHandler.getInstance().submitRequest(JpushResultHandler.sequenceNumber, tagAliasBean);

	}

	/**
	 * 设置tag
	 */
	public void setTag(String tag){
		updateTags(tag,2);
	}

	/**
	 * 添加tag
	 */
	public void addTag(String tag){

		updateTags(tag,1);
	}

	/**
	 * 删除tag
	 */
	public  void removeTag(String tag){
		updateTags(tag,3);
	}

	/**
	 * 清楚所有的tag
	 */
	public void clearTags(){
		updateTags(null,4);

	}

	/**
	 * 检查tag
	 */
	public void checkTags(){
		updateTags(null,5);
	}

	/**
	 * 设置多个tag
	 */

	public void setTags(Set<String> tags){

		// Null is ignored, but an empty set is still submitted with action 6.
		if (tags == null){
			return;
		}
		TagAliasBean tagAliasBean = new TagAliasBean();
		tagAliasBean.setAction(6);
		tagAliasBean.setAlias(null);
		tagAliasBean.setTags(tags);
		tagAliasBean.setAliasAction(false);
		JpushResultHandler.sequenceNumber++;
		JpushResultHandler.getInstance().submitRequest(JpushResultHandler.sequenceNumber, tagAliasBean);


	}


	private void updateAlias(String alias,int action){
		TagAliasBean tagAliasBean = new TagAliasBean();
		tagAliasBean.setAction(action);
		tagAliasBean.setAlias(alias);
		tagAliasBean.setTags(null);
		tagAliasBean.setAliasAction(true);
		JpushResultHandler.sequenceNumber++;
		JpushResultHandler.getInstance().submitRequest(JpushResultHandler.sequenceNumber, tagAliasBean);
	}


	/**
	 * 设置别名
	 */
	public void setAlias(String alias){
		// Null or empty aliases are dropped, so deleteAlias is the way to clear one.
		if (StringUtils.isNotEmpty(alias)){
			updateAlias(alias,2);
		}

	}

	/**
	 * 删除别名
	 */
	public  void deleteAlias(){
		updateAlias(null,3);
	}


	/**
	 * 查询别名
	 */
	public  void queryAlias(){
		updateAlias(null,5);
	}
}
