package net.idik.yinxiang.data.entity;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.utils.gson.GsonHolder;

public class DiscussMeParams {

    private String content;
    private List<DiscussMePhotoParam> commentPhotos;

    /**
     * Serializes content plus one entry per photo key. For a null or empty photoKeys list,
     * commentPhotos is left null rather than set to an empty list.
     */
    public static String newDiscussMeParamsString(String content, List<String> photoKeys){
        DiscussMeParams discussMeParams = new DiscussMeParams();
        discussMeParams.content = content;
        if(photoKeys != null && !photoKeys.isEmpty()){
            List<DiscussMePhotoParam> list = new ArrayList<>();
            for (String photoKey : photoKeys) {
                // Each key becomes one entry's pathKey, in input order.
                list.add(new DiscussMePhotoParam(photoKey));
            }
            discussMeParams.commentPhotos = list;
        }
        return GsonHolder.gson.toJson(discussMeParams);
    }

    public static class DiscussMePhotoParam{
        private String pathKey;

        public DiscussMePhotoParam(String pathKey) {
            this.pathKey = pathKey;
        }

        public String getPathKey() {
            return pathKey;
        }

        public void setPathKey(String pathKey) {
            this.pathKey = pathKey;
        }
    }
}
