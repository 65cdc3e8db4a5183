/*
 * Keeps posts, likes and comments in the in-memory state under "neighbour", so they last only as
 * long as this process, unlike the vendor cloud, which stores them remotely.
 */
package cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The in-memory cloud's (stand-in for the vendor cloud) handlers for neighbourhood posts and
 * comments (state key "neighbour"): a resident sees the posts of the community of the house it
 * asks from (roomId), and may delete only its own posts and comments.
 */
final class NeighbourHandlers {
    private static final String API = "tuya.industry.estate.app.neighbor.";
    private static final int PREVIEW_COMMENTS = 3;

    private NeighbourHandlers() {
    }

    interface PostHandler {
        Object handle(JSONObject p, JSONObject post) throws CloudException;
    }

    static void register() {
        Cloud.register(API + "post.list", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                String communityId = VisualTalkHandlers.house(Cloud.param(p, "roomId")).getString("communityId");
                JSONArray list = new JSONArray();
                JSONArray posts = posts();
                for (int i = posts.size() - 1; i >= 0; i--) {
                    if (communityId.equals(posts.getJSONObject(i).getString("communityId"))) {
                        list.add(bean(posts.getJSONObject(i)));
                    }
                }
                return list;
            }
        });
        post("post.detail", new PostHandler() {
            @Override
            public Object handle(JSONObject p, JSONObject post) {
                return bean(post);
            }
        });
        post("post.like", new PostHandler() {
            @Override
            public Object handle(JSONObject p, JSONObject post) {
                JSONArray likes = post.getJSONArray("likes");
                likes.remove(uid());
                if (p.getBooleanValue("showLike")) {
                    likes.add(uid());
                }
                return true;
            }
        });
        Cloud.register(API + "post.publish", "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                JSONObject house = VisualTalkHandlers.house(Cloud.param(p, "roomId"));
                String content = Cloud.param(p, "postContent");
                int postType = Integer.parseInt(Cloud.param(p, "postType"));
                Cloud.rule(postType >= 1 && postType <= 3, "PARAM_ERROR", "no post category " + postType);
                JSONObject post = new JSONObject();
                post.put("neighbourPostId", "np" + Cloud.newId());
                post.put("communityId", house.get("communityId"));
                post.put("uid", uid());
                post.put("publishPeopleName", Cloud.user().get("userName"));
                post.put("postType", postType);
                post.put("postContent", content);
                JSONArray imgIds = p.get("imgIds") == null ? new JSONArray() : p.getJSONArray("imgIds");
                for (Object id : imgIds) {
                    // a picture is the temporary file id of an earlier upload
                    Cloud.rule(Cloud.state().getJSONObject("cars").getJSONArray("uploads").contains(id), "FILE_NOT_FOUND", "no uploaded file " + id);
                }
                post.put("imgIds", imgIds);
                post.put("gmtCreate", System.currentTimeMillis());
                post.put("likes", new JSONArray());
                post.put("comments", new JSONArray());
                posts().add(post);
                return post.getString("neighbourPostId");
            }
        });
        post("post.delete", new PostHandler() {
            @Override
            public Object handle(JSONObject p, JSONObject post) throws CloudException {
                Cloud.rule(uid().equals(post.getString("uid")), "NO_PERMISSION", "only the author can delete a post");
                posts().remove(post);
                return true;
            }
        });
        post("comment.list", new PostHandler() {
            @Override
            public Object handle(JSONObject p, JSONObject post) {
                JSONArray comments = post.getJSONArray("comments");
                int start = 0;
                String after = p.getString("nextPageId");
                for (int i = 0; after != null && !after.isEmpty() && i < comments.size(); i++) {
                    if (after.equals(comments.getJSONObject(i).getString("commentBizId"))) {
                        start = i + 1;
                    }
                }
                int end = Math.min(comments.size(), start + Math.max(1, p.getIntValue("pageSize")));
                JSONObject page = new JSONObject();
                page.put("data", new JSONArray(comments.subList(start, end)));
                page.put("hasMore", end < comments.size());
                return page;
            }
        });
        post("comment.add", new PostHandler() {
            @Override
            public Object handle(JSONObject p, JSONObject post) throws CloudException {
                JSONObject comment = new JSONObject();
                comment.put("commentBizId", "cm" + Cloud.newId());
                comment.put("uid", uid());
                comment.put("publishPeopleName", Cloud.user().get("userName"));
                comment.put("content", Cloud.param(p, "content"));
                post.getJSONArray("comments").add(comment);
                return comment.getString("commentBizId");
            }
        });
        post("comment.delete", new PostHandler() {
            @Override
            public Object handle(JSONObject p, JSONObject post) throws CloudException {
                String commentId = Cloud.param(p, "commentId");
                JSONArray comments = post.getJSONArray("comments");
                for (int i = 0; i < comments.size(); i++) {
                    if (commentId.equals(comments.getJSONObject(i).getString("commentBizId"))) {
                        Cloud.rule(uid().equals(comments.getJSONObject(i).getString("uid")), "NO_PERMISSION", "only the author can delete a comment");
                        comments.remove(i);
                        return true;
                    }
                }
                throw new CloudException("COMMENT_NOT_FOUND", "no comment " + commentId);
            }
        });
    }

    /** A call on one post of the community of the asking house. */
    private static void post(String api, final PostHandler handler) {
        Cloud.register(API + api, "1.0", new Cloud.Handler() {
            @Override
            public Object handle(JSONObject p) throws CloudException {
                String communityId = VisualTalkHandlers.house(Cloud.param(p, "roomId")).getString("communityId");
                String postId = Cloud.param(p, "neighbourPostId");
                JSONObject post = null;
                for (Object o : posts()) {
                    if (((JSONObject) o).getString("neighbourPostId").equals(postId)) {
                        post = (JSONObject) o;
                    }
                }
                Cloud.rule(post != null && communityId.equals(post.getString("communityId")), "POST_NOT_FOUND", "no post " + postId);
                return handler.handle(p, post);
            }
        });
    }

    private static JSONArray posts() {
        return Cloud.state().getJSONObject("neighbour").getJSONArray("posts");
    }

    private static String uid() {
        return Cloud.user().getString("uid");
    }

    /** The post as the signed-in resident sees it. */
    private static JSONObject bean(JSONObject post) {
        JSONObject bean = new JSONObject();
        for (String key : new String[]{"neighbourPostId", "postType", "publishPeopleName", "postContent"}) {
            bean.put(key, post.get(key));
        }
        JSONArray comments = post.getJSONArray("comments");
        bean.put("showLike", post.getJSONArray("likes").contains(uid()));
        bean.put("likeNum", post.getJSONArray("likes").size());
        bean.put("commentNum", comments.size());
        bean.put("comments", new JSONArray(comments.subList(0, Math.min(PREVIEW_COMMENTS, comments.size()))));
        bean.put("cancellation", Cloud.find("users", "uid", post.get("uid")) == null);
        bean.put("gmtCreateStr", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(post.getLongValue("gmtCreate"))));
        bean.put("faceImgUrl", "");
        JSONArray imgs = new JSONArray();
        for (Object id : post.getJSONArray("imgIds")) {
            // Picture links point to localhost and are built from the upload id, whereas the
            // vendor cloud answers with URLs of its own file storage.
            imgs.add("http://localhost/files/" + id);
        }
        bean.put("imgList", imgs);
        return bean;
    }
}
