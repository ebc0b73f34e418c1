/*
 * Mutable carrier for one JPush tag or alias request: an action code, a tag set, an alias, and a
 * flag that says which of the two the request targets.
 */
package com.soldania.partner.Jpush;

import java.util.Set;

public class TagAliasBean {
    
        /**
         * Values passed by JpushManager: 1 addTag, 2 setTag or setAlias, 3 removeTag or
         * deleteAlias, 4 clearTags, 5 checkTags or queryAlias, 6 setTags.
         */
        private int action;
        private Set<String> tags;
        private String alias;
        /**
         * True for alias requests, where tags is null, and false for tag requests, where alias is
         * null.
         */
        private boolean isAliasAction;
        
        public int getAction() {
                return action;
        }
        public String getAlias() {
                return alias;
        }
        public Set<String> getTags() {
                return tags;
        }
        public boolean isAliasAction() {
                return isAliasAction;
        }
        @Override
        public String toString() {
                return "TagAliasBean{" +
                        "action=" + action +
                        ", tags=" + tags +
                        ", alias='" + alias + '\'' +
                        ", isAliasAction=" + isAliasAction +
                        '}';
        }
        public void setAction(int action) {
                this.action = action;
        }
        public void setTags(Set<String> tags) {
                // Keeps the caller's set itself, not a copy.
                this.tags = tags;
        }
        public void setAlias(String alias) {
                this.alias = alias;
        }
        public void setAliasAction(boolean isAliasAction) {
                this.isAliasAction = isAliasAction;
        }
}
