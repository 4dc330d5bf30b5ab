/*
 * Describes one news item about a game and picks which topic activity should open it, based on
 * topicType.
 */
package com.garvivan.forum.entity.game;

import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicItemVideoBean;
import com.garvivan.forum.entity.topic.TopicTypeEnum;

import java.util.List;

public class GameInformationBean {
   public String id;
   public String type;//类型
   public Long createTime;//	创建时间
   public String createBy;//	创建人
   public Long updateTime;//	修改时间
   public String updateBy;//	修改人
   public String gameId; //游戏id
   public String businessUrl; //业务类型链接
   public String businessTitle; //游戏资讯名称
   public String title;//	标题
   public String description;//	描述
   public TopicTypeEnum topicType;//	话题类型  MIX : 传统、SEPARATE_IMAGE : 图集、SEPARATE_VIDEO : 视频
   public List<TopicItemVideoBean> video;//	视频文件列表
   public List<ImageVo> images;//	图片文件列表

   /**
    * SEPARATE_IMAGE maps to TopicDetailV2Activity and SEPARATE_VIDEO to TopicVideoActivity. MIX,
    * null and any other value map to TopicDetailActivity.
    */
   public Class getTopicToClass() {
      // This check comes first because a switch on a null enum throws NullPointerException.
      if (topicType == null) {
         return TopicDetailActivity.class;
      }

      switch (topicType) {
         case MIX:
            return TopicDetailActivity.class;
         case SEPARATE_IMAGE: //单独图片
            return TopicDetailV2Activity.class;
         case SEPARATE_VIDEO://单独视频
            return TopicVideoActivity.class;
         default:
            return TopicDetailActivity.class;
      }
   }
}
