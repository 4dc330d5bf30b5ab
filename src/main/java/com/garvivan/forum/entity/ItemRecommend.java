/*
 * Describes, as plain public-field classes, the JSON shape that Gson binds into: a top level with
 * two page strings and a list of ListBean entries, each entry carrying app, media, rating and
 * logging sub-objects. There are no methods; data flows one way from parsed JSON into these
 * objects, which callers then read directly. Many nested classes share a simple name such as
 * StatBean, EventLogBean, IconBean or LogBean but declare different fields, and Java resolves each
 * field's type to the nearest enclosing declaration of that name, so the same name means a
 * different shape at each level. Every field is a reference type, so an absent key or a JSON null
 * leaves it null.
 */
package com.garvivan.forum.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root object of the response. Gson matches JSON keys to field names exactly, so next_page,
 * prev_page and list must keep these spellings; a renamed field is simply left null, because Gson
 * skips keys that have no matching field.
 */
public class ItemRecommend {

    /**
     * Null when the key is missing or JSON null, so callers must check before using either page
     * string.
     */
    public String   next_page;
    public String   prev_page;
    /**
     * A JSON array becomes an ArrayList of ListBean, Gson's default List implementation. An empty
     * array gives an empty list but a missing key gives null, so loops over list must handle both
     * cases.
     */
    public List<ListBean> list;

    /**
     * One element of list. Being static, it holds no hidden reference to an ItemRecommend, so Gson
     * can build it with its default constructor. Its typed fields resolve to the classes declared
     * directly inside ListBean, such as ListBean.IconBean, ListBean.RatingBean and
     * ListBean.EventLogBean, and not to the same-named classes deeper in ConnentBean or
     * AppSummaryBean.
     */
    public static class ListBean {
        public String             type;
        public AppSummaryBean       app_summary;
        public String             title;
        public String             label;
        /**
         * Declared Object, so any JSON value fits here. Gson yields a map for an object, a list
         * for an array, and a string, number or boolean for a scalar, so callers must check the
         * runtime type before casting. AppSummaryBean.style_info, by contrast, is typed.
         */
        public Object             style_info;
        public IconBean             icon;
        public ImageBean            image;
        public VideoBean            video;
        public String             contents;
        /**
         * Boxed, so a missing key leaves null, and a switch on style would then throw
         * NullPointerException when unboxing.
         */
        public Integer            style;
        public EventLogBean         event_log;
        /**
         * Integer fields reject values Gson cannot read as an exact int. For example, 2147483648
         * (one above Integer.MAX_VALUE) or 12.5 makes Gson throw a JsonSyntaxException, which
         * fails the whole parse and not just this field.
         */
        public Integer            review_count;  //评论数
        public RatingBean         rating;
        /**
         * A Boolean and not a boolean, so if (transparent) throws NullPointerException when the
         * key is absent; Boolean.TRUE.equals(transparent) treats null as false.
         */
        public Boolean            transparent;
        public String             web_url;
        public String             uri;
        public String                  referer_ext;
        public String             via;
        public String                focus_via;

        //贴子-------------------------------------------------------------------------
        public static class ConnentBean {
            /**
             * The only Long field in the model; it takes values up to 9223372036854775807, while
             * every Integer id fails the parse above 2147483647.
             */
            public Long                id;
            public Integer             created_time;
            public AuthorBean          author;
            public Boolean             is_top;
            public Integer             edited_time;
            public Boolean             is_elite;
            public LogBean             log;
            /**
             * Resolves to ConnentBean.StatBean (comments, ups, downs, play_total, pv_total,
             * reposts), not to the StatBean of GroupBean or VideosBean.
             */
            public StatBean stat;
            public List<LabelsBean>    labels;
            public Boolean             is_official;
            public Boolean             is_treasure;
            public EventLogBean        event_log;
            /**
             * Null when the key is missing. Each element pairs a group with its label, so a post
             * can list several groups.
             */
            public List<GroupsBean> groups;
            public Boolean       is_group_label_top;
            /**
             * An Integer, not a Boolean: a JSON true or false here makes the parse fail. Compare
             * it with equals or after unboxing, because == between two Integer objects compares
             * references once values leave the small cached range of -128 to 127.
             */
            public Integer             closed;
            public ContentsBean        contents;
            public ExtendedContentsBean extended_contents;
            public ExtendedEntitiesBean extended_entities;
            public Boolean             is_focus;
            /**
             * Only status is bound; any other key inside the visible object is dropped.
             */
            public VisibleBean         visible;

            public static class LabelsBean {
                public String uri;
                public String name;
                public String web_url;
            }

            /**
             * Maps the keys group and group_label. This GroupLabelBean has no params field, unlike
             * VideosBean.GroupLabelBean, and the two classes are not interchangeable.
             */
            public static class GroupsBean {
                public GroupBean group;
                public GroupLabelBean group_label;

                /**
                 * Inside GroupBean, stat, event_log, banner and icon resolve to the four classes
                 * declared in GroupBean itself, which shadow ConnentBean.StatBean and
                 * ConnentBean.EventLogBean. So group.stat holds topic and moment counters rather
                 * than comment and vote counts.
                 */
                public static class GroupBean {
                    public StatBean  stat;
                    public String           intro;
                    public Integer          app_id;
                    public BannerBean       banner;
                    /**
                     * Untyped, so a number, string or null is accepted. A JSON number arrives as
                     * whatever Number subclass Gson picks for Object fields, so convert it through
                     * Number instead of casting to Integer. AppBean.developer_id, in contrast, is
                     * typed Integer.
                     */
                    public Object           developer_id;
                    public EventLogBean     event_log;
                    public Boolean          has_official;
                    public Boolean          has_treasure;
                    public IconBean         icon;
                    public Integer          id;
                    public String           title;
                    public String           url;
                    public String           web_url;

                    /**
                     * Maps only paramId, paramType and via; the subject fields present in
                     * ConnentBean.EventLogBean are absent here.
                     */
                    public static class EventLogBean {
                        public Integer paramId;
                        public String  paramType;
                        public String  via;
                    }

                    /**
                     * Twelve Integer counters, each null when its key is absent. Summing them
                     * needs a null check per field, or unboxing throws.
                     */
                    public static class StatBean {
                        public Integer  topic_count;
                        public Integer  elite_topic_count;
                        public Integer  app_moment_count;
                        public Integer  favorite_count;
                        public Integer  image_moment_count;
                        public Integer  official_topic_count;
                        public Integer  recent_topic_count;
                        public Integer  top_topic_count;
                        public Integer  topic_page_view;
                        public Integer  treasure_count;
                        public Integer  user_moment_count;
                        public Integer  video_count;
                    }

                    /**
                     * Has the same eight fields as IconBean below, but it is a separate class, so
                     * one cannot be assigned to the other; shared handling must read the fields
                     * one by one.
                     */
                    public static class BannerBean {
                        public String  color;
                        public Integer height;
                        public String  medium_url;
                        public String  original_format;
                        public Integer original_size;
                        public String  original_url;
                        public String  url;
                        public Integer width;
                    }

                    public static class IconBean {
                        public String  color;
                        public Integer height;
                        public String  medium_url;
                        public String  original_format;
                        public Integer original_size;
                        public String  original_url;
                        public String  url;
                        public Integer width;
                    }
                }

                /**
                 * id is an Integer while identification and name are strings; all three are bound
                 * by exact key name.
                 */
                public static class GroupLabelBean {
                    public Integer id;
                    public String  name;
                    public String  identification;
                    public String  web_url;
                }
            }

            /**
             * Carries only a page_view record, unlike AppBean.LogBean, which holds nine separate
             * action records.
             */
            public static class LogBean {
                public PageViewBean page_view;

                public static class PageViewBean {
                    public ParamsBean params;
                    public String     uri;

                    public static class ParamsBean {
                        /**
                         * Pins the JSON key to APIVersion whatever Gson naming policy is
                         * configured. Without it, the default identity policy would look for a key
                         * spelled aPIVersion, and this field would stay null.
                         */
                        @SerializedName("APIVersion")
                        public String  aPIVersion;
                        public Integer paramId;
                        public String  paramType;
                        public Integer subjectId;
                        public String  subjectType;
                        public String  type;
                        public String  via;
                    }
                }
            }

            /**
             * The post-level event log. Unlike ListBean.EventLogBean, it adds subjectId and
             * subjectType next to paramId, paramType and via.
             */
            public static class EventLogBean {
                public Integer paramId;
                public String  paramType;
                public Integer subjectId;
                public String  subjectType;
                public String  via;
            }

            /**
             * Six Integer counters. ups and downs are kept apart, so any net score must be
             * computed by the caller after null checks.
             */
            public static class StatBean {
                public Integer   comments;
                public Integer   ups;
                public Integer   downs;
                public Integer   play_total;
                public Integer   pv_total;
                public Integer   reposts;
            }

            public static class VisibleBean {
                public Integer status;
            }

            /**
             * Wraps the author in a user object, so the name is read as author.user.name.
             * VideosBean.AuthorBean puts the same fields directly on the author, so code moving
             * between the two must drop the user hop.
             */
            public static class AuthorBean {
                public UserBean user;

                public static class UserBean {
                    public String  name;
                    public String  avatar;
                    public String  gender;
                    public Integer id;
                    public String  intro;
                    public Boolean is_anonymous;
                    public Boolean is_ban;
                    public Boolean is_certified;
                    public Boolean is_deactivated;
                    public String  medium_avatar;
                    public String  store;
                    /**
                     * Resolves to UserBean.VerifiedBean; null when the key is missing, so check it
                     * before reading reason or type.
                     */
                    public VerifiedBean verified;

                    public static class VerifiedBean {
                        public String           reason;
                        public TranslationsBean translations;
                        public String           type;
                        public Integer          type_value;
                        public String           url;

                        public static class TranslationsBean {
                            /**
                             * The field name is itself the JSON key zh_CN, so it must keep that
                             * exact spelling and case.
                             */
                            public ZhCNBean zh_CN;

                            public static class ZhCNBean {
                                public String title;
                            }
                        }
                    }
                }
            }

            /**
             * Same two fields as ExtendedContentsBean below, yet a separate type; code handling
             * both must read text and raw_text from each.
             */
            public static class ContentsBean {
                public String text;
                public String raw_text;
            }

            public static class ExtendedContentsBean {
                public String text;
                public String raw_text;
            }

            public static class ExtendedEntitiesBean {

                /**
                 * Null when there are no extended entities; an empty JSON array gives an empty
                 * list instead.
                 */
                public List<VideosBean> videos;

                /**
                 * Inside VideosBean, the names ImageBean, StatBean, InfoBean, GroupLabelBean,
                 * RawCoverBean, AuthorBean, LogBean, PlayLogBean and EventLogBean all resolve to
                 * classes declared within VideosBean. So a video's stat holds only play_total, and
                 * its play_log holds only video_id.
                 */
                public static class VideosBean {
                    /**
                     * Vote and comment counts sit directly on the video here (ups, comments,
                     * downs), whereas on a post they sit inside stat.
                     */
                    public Integer           ups;
                    public Integer           id;
                    public Boolean           is_group_label_top;
                    public ImageBean         image;
                    public StatBean               stat;
                    public InfoBean               info;
                    public String              title;
                    public GroupLabelBean  group_label;
                    public Integer           comments;
                    /**
                     * VideoResourceBean declares its own play_log, raw_cover and info classes.
                     * These differ from the ones bound at this object's play_log, raw_cover and
                     * info, so the same key can carry a different shape at the two levels.
                     */
                    public VideoResourceBean video_resource;
                    public RawCoverBean      raw_cover;
                    public Boolean           is_official;
                    public Integer           url_expires;
                    public Boolean           is_elite;
                    public Integer           created_time;
                    public Integer           downs;
                    public AuthorBean        author;
                    public LogBean           log;
                    /**
                     * Only video_id is bound. Any paramId or paramType in this JSON object is
                     * dropped, since Gson skips keys that have no matching field.
                     */
                    public PlayLogBean             play_log;

                    public Boolean           is_top;
                    public String            etag;
                    public Integer           closed;
                    /**
                     * Null when the key is absent; its image resolves to SharingBean.ImageBean,
                     * not to VideosBean.ImageBean.
                     */
                    public SharingBean       sharing;
                    public IntroBean         intro;

                    public AppBean           app;
                    public Boolean           is_treasure;
                    public EventLogBean     event_log;
                    public String            url;

                    public static class SharingBean {
                        public String url;
                        public ImageBean image;
                        public String description;
                        public String title;
                        /**
                         * Holds obj_id and obj_type as strings, so an id arriving as a JSON number
                         * is read into its string form.
                         */
                        public MessageParamsBean message_params;

                        public static class ImageBean {

                            public String  color;
                            public Integer height;
                            public String  medium_url;
                            public String  original_format;
                            public Integer original_size;
                            public String        original_url;
                            public String  url;
                            public Integer width;
                        }

                        public static class MessageParamsBean {
                            public String obj_id;
                            public String obj_type;
                        }
                    }

                    /**
                     * Has no via field, unlike the ListBean and GroupBean versions, so a via key
                     * in this object is ignored.
                     */
                    public static class EventLogBean {

                        public Integer paramId;
                        public String paramType;
                        public Integer  subjectId;
                        public String subjectType;
                    }

                    public static class LogBean {
                        public PageViewBean page_view;

                        public static class PageViewBean {
                            public ParamsBean params;
                            public String     uri;

                            /**
                             * Same keys as ConnentBean's page-view params except via; a via key
                             * here is dropped.
                             */
                            public static class ParamsBean {
                                @SerializedName("APIVersion")
                                public String  aPIVersion;
                                public Integer paramId;
                                public String paramType;
                                public String    type;
                                public Integer subjectId;
                                public String subjectType;
                            }
                        }
                    }

                    /**
                     * Flat author: name, avatar and the other user fields sit directly on it, with
                     * no user wrapper.
                     */
                    public static class AuthorBean {
                        public String  medium_avatar;
                        public Boolean is_deactivated;
                        public Boolean is_certified;
                        public String  avatar;
                        public String  gender;
                        public String  name;
                        public Integer id;
                        public String  intro;
                        public Boolean is_ban;
                        public Boolean is_anonymous;
                        public VerifiedBean    verified;
                        public String      store;

                        public static class VerifiedBean {
                            public String           reason;
                            public TranslationsBean translations;
                            public String                  url;
                            public String                  type;
                            public Integer                 type_value;

                            public static class TranslationsBean {
                                public ZhCNBean zh_CN;

                                public static class ZhCNBean {
                                    public String title;
                                }
                            }
                        }
                    }

                    /**
                     * Unlike GroupsBean.GroupLabelBean, this one has a params object and no
                     * web_url.
                     */
                    public static class GroupLabelBean {
                        public Integer id;
                        public String  name;
                        public String      identification;
                        public ParamsBean  params;

                        public static class ParamsBean {
                            /**
                             * A String while the outer id is an Integer, so comparing the two
                             * needs an explicit conversion.
                             */
                            public String group_label_id;
                        }
                    }

                    /**
                     * Inside AppBean, price, uri, banner, stat, icon and log resolve to AppBean's
                     * own nested classes, not to same-named ones elsewhere.
                     */
                    public static class AppBean {
                        public PriceBean    price;
                        public UriBean      uri;
                        public BannerBean   banner;
                        public Integer      button_flag;
                        public String       area_label;
                        public Integer      id;
                        public StatBean          stat;
                        public String       button_label;
                        public String       button_style;
                        /**
                         * Untyped: whatever JSON value arrives is kept as Gson's generic map, list
                         * or scalar.
                         */
                        public Object       original_title;
                        public IconBean     icon;
                        /**
                         * The wildcard element type makes Gson read each element as a generic
                         * Object, so elements arrive as maps, lists or scalars and need type
                         * checks before use.
                         */
                        public List<?>      title_labels;
                        /**
                         * sell_price is untyped while original_sell_price is an Integer, so the
                         * two cannot be compared without inspecting and converting sell_price
                         * first.
                         */
                        public Object       sell_price;
                        public Boolean      is_editor_choice;
                        public Boolean      pre_order;
                        public Boolean      has_official;
                        public String       category;
                        public String       title;
                        public LogBean      log;
                        public Integer      original_sell_price;
                        public Integer      developer_id;
                        public String       category_value;
                        public String       area;

                        public static class UriBean {
                            public String apple;
                            public String google;
                            public String google_play;
                            public String download_site;
                        }

                        /**
                         * apple and google are untyped Objects, while the two taptap prices are
                         * strings; none of them is parsed into a number here.
                         */
                        public static class PriceBean {
                            public Object apple;
                            public Object google;
                            public String taptap_current;
                            public String taptap_original;
                        }

                        public static class BannerBean {
                            public String  color;
                            public Integer height;
                            public String  medium_url;
                            public String  original_format;
                            public Integer original_size;
                            public String  original_url;
                            public String  url;
                            public Integer width;
                        }

                        public static class StatBean {
                            public RatingBean      rating;
                            public VoteInfoBean    vote_info;

                            /**
                             * The scores are strings, so arithmetic needs parsing, for example
                             * Double.parseDouble(score); that call throws if score is null or not
                             * numeric. max is the only numeric field.
                             */
                            public static class RatingBean {
                                public Integer max;
                                public String  latest_score;
                                public String  score;
                                public String  latest_version_score;
                            }

                            public static class VoteInfoBean {
                                /**
                                 * JSON keys "1" through "5" cannot be Java field names, so each
                                 * annotation binds one key to the field below it. Removing an
                                 * annotation leaves that count null.
                                 */
                                @SerializedName("1")
                                public Integer _$1;
                                @SerializedName("2")
                                public Integer _$2;
                                @SerializedName("3")
                                public Integer _$3;
                                @SerializedName("4")
                                public Integer _$4;
                                @SerializedName("5")
                                public Integer _$5;
                            }
                        }


                        public static class IconBean {
                            public String  color;
                            public Integer height;
                            public String  medium_url;
                            public String  original_format;
                            public Integer original_size;
                            public String  original_url;
                            public String  url;
                            public Integer width;
                        }

                        /**
                         * Nine action records, each a uri plus params pair with identical fields.
                         * Each has its own class, so no single type covers them, and shared
                         * handling must copy the fields out.
                         */
                        public static class LogBean {
                            public BackToHomeBean back_to_home;
                            public FollowBean     follow;
                            public ShareBean      share;
                            public UnfollowBean   unfollow;
                            public PageViewBean   page_view;
                            public ReserveBean    reserve;
                            public CopyLinkBean   copy_link;
                            public ShareCompleteBean share_complete;
                            public ReviewBean     review;

                            /**
                             * Each params class here uses the same APIVersion annotation as the
                             * page-view params, so the same null rule applies if it is removed.
                             */
                            public static class BackToHomeBean {
                                public ParamsBean params;
                                public String     uri;

                                public static class ParamsBean {
                                    @SerializedName("APIVersion")
                                    public String  aPIVersion;
                                    public String  type;
                                    public Integer paramId;
                                    public String paramType;
                                }
                            }

                            public static class FollowBean {
                                public ParamsBean params;
                                public String     uri;

                                public static class ParamsBean {
                                    @SerializedName("APIVersion")
                                    public String  aPIVersion;
                                    public String  type;
                                    public Integer paramId;
                                    public String paramType;
                                }
                            }

                            /**
                             * Shape identical to FollowBean; only the key share selects it.
                             */
                            public static class ShareBean {
                                public ParamsBean params;
                                public String     uri;

                                public static class ParamsBean {
                                    @SerializedName("APIVersion")
                                    public String  aPIVersion;
                                    public String  type;
                                    public Integer paramId;
                                    public String paramType;
                                }
                            }

                            public static class UnfollowBean {
                                public ParamsBean params;
                                public String     uri;

                                public static class ParamsBean {
                                    @SerializedName("APIVersion")
                                    public String  aPIVersion;
                                    public String  type;
                                    public Integer paramId;
                                    public String paramType;
                                }
                            }

                            public static class PageViewBean {
                                public ParamsBean params;
                                public String     uri;

                                public static class ParamsBean {
                                    @SerializedName("APIVersion")
                                    public String  aPIVersion;
                                    public String  type;
                                    public Integer paramId;
                                    public String paramType;
                                }
                            }

                            /**
                             * Bound from the key reserve; null when the app log has no such entry.
                             */
                            public static class ReserveBean {
                                public ParamsBean params;
                                public String     uri;

                                public static class ParamsBean {
                                    @SerializedName("APIVersion")
                                    public String  aPIVersion;
                                    public String  type;
                                    public Integer paramId;
                                    public String paramType;
                                }
                            }

                            public static class CopyLinkBean {
                                public ParamsBean params;
                                public String     uri;

                                public static class ParamsBean {
                                    @SerializedName("APIVersion")
                                    public String  aPIVersion;
                                    public String  type;
                                    public Integer paramId;
                                    public String paramType;
                                }
                            }

                            public static class ShareCompleteBean {
                                public ParamsBean params;
                                public String     uri;

                                public static class ParamsBean {
                                    @SerializedName("APIVersion")
                                    public String  aPIVersion;
                                    public String  type;
                                    public Integer paramId;
                                    public String paramType;
                                }
                            }

                            /**
                             * Last of the nine; like the others, a missing key leaves it null
                             * rather than empty.
                             */
                            public static class ReviewBean {
                                public ParamsBean params;
                                public String     uri;

                                public static class ParamsBean {
                                    @SerializedName("APIVersion")
                                    public String  aPIVersion;
                                    public String  type;
                                    public Integer paramId;
                                    public String paramType;
                                }
                            }
                        }
                    }

                    /**
                     * Only text is bound; an intro given as a bare JSON string instead of an
                     * object would fail the parse.
                     */
                    public static class IntroBean {
                        public String text;
                    }

                    /**
                     * aspect_ratio is a Double, so fractional ratios keep their precision;
                     * duration is an Integer and rejects fractional values.
                     */
                    public static class InfoBean {
                        public Integer  duration;
                        public Double aspect_ratio;
                    }

                    /**
                     * Only play_total; it shadows ConnentBean.StatBean inside VideosBean.
                     */
                    public static class StatBean {
                        public Integer  play_total;
                    }

                    /**
                     * A nested resource record whose own InfoBean adds best_format_name and whose
                     * PlayLogBean adds paramId and paramType, compared with the VideosBean
                     * versions.
                     */
                    public static class VideoResourceBean {
                        public Integer   video_id;
                        public TraceLogBean     trace_log;
                        public StatusBean       status;
                        public ThumbnailBean    thumbnail;
                        public PlayLogBean            play_log;
                        public RawCoverBean     raw_cover;
                        public PlayUrlBean      play_url;
                        public InfoBean         info;
                        public PreviewAnimationBean preview_animation;

                        public static class TraceLogBean {
                            public Integer video_id;
                        }

                        public static class StatusBean {
                            /**
                             * A Boolean, so a missing key is null, which differs from false; check
                             * for null before branching on playability.
                             */
                            public Boolean can_play;
                        }

                        public static class ThumbnailBean {
                            public String  color;
                            public Integer height;
                            public String  medium_url;
                            public String  original_format;
                            public Integer original_size;
                            public String     original_url;
                            public String  url;
                            public Integer width;
                        }

                        public static class PlayLogBean {
                            public String     paramType;
                            public Integer video_id;
                            public Integer paramId;
                        }

                        public static class RawCoverBean {
                            public String  color;
                            public Integer height;
                            public String  medium_url;
                            public String  original_format;
                            public Integer original_size;
                            public String     original_url;
                            public String  url;
                            public Integer width;
                        }

                        /**
                         * url and url_h265 are separate strings, so either can be null without the
                         * other; url_expires is an Integer with the int range limit.
                         */
                        public static class PlayUrlBean {
                            public Integer url_expires;
                            public String      url;
                            public String      url_h265;
                        }

                        public static class InfoBean {
                            public String best_format_name;
                            public Integer duration;
                            public Double aspect_ratio;
                        }

                        /**
                         * Lacks original_size, unlike the thumbnail and raw cover classes beside
                         * it.
                         */
                        public static class PreviewAnimationBean {
                            public String  color;
                            public Integer height;
                            public String  medium_url;
                            public String  original_format;
                            public String     original_url;
                            public String  url;
                            public Integer width;
                        }
                    }

                    /**
                     * Identical fields to VideoResourceBean.RawCoverBean, yet a distinct type, so
                     * values cannot be shared between the two levels.
                     */
                    public static class RawCoverBean {
                        public String  color;
                        public Integer height;
                        public String  medium_url;
                        public String  original_format;
                        public Integer original_size;
                        public String  original_url;
                        public String  url;
                        public Integer width;
                    }

                    public static class ImageBean {
                        public String  color;
                        public Integer height;
                        public String  medium_url;
                        public String  original_format;
                        public Integer original_size;
                        public String  original_url;
                        public String  url;
                        public Integer width;
                    }

                    /**
                     * Holds only video_id, so it does not match VideoResourceBean.PlayLogBean.
                     */
                    public static class PlayLogBean {
                        public Integer    video_id;
                    }
                }
            }
        }

        //视频播放类----------------------------------------
        public static class VideoBean {
            public Integer  video_id;
            public StatusBean status;
            public TraceLogBean trace_log;
            public PreviewAnimationBean preview_animation;
            public InfoBean info;
            public RawCoverBean raw_cover;
            public ThumbnailBean thumbnail;
            public PlayUrlBean play_url;
            /**
             * Resolves to VideoBean.PlayLogBean, which binds video_id, paramId and paramType.
             */
            public PlayLogBean play_log;


            public static class StatusBean {
                public Boolean can_play;
            }


            public static class RawCoverBean {
                public String  color;
                public Integer height;
                public String  medium_url;
                public String  original_format;
                public Integer original_size;
                public String     original_url;
                public String  url;
                public Integer width;
            }

            public static class ThumbnailBean {
                public String  color;
                public Integer height;
                public String  medium_url;
                public String  original_format;
                public Integer original_size;
                public String     original_url;
                public String  url;
                public Integer width;
            }

            public static class PlayLogBean {
                public Integer  video_id;
                public Integer paramId;
                public String paramType;

            }

            /**
             * Lacks original_size, like the other PreviewAnimationBean; a key of that name here is
             * ignored.
             */
            public static class  PreviewAnimationBean {
                public String  color;
                public Integer height;
                public String  medium_url;
                public String  original_format;
                public String  original_url;
                public String  url;
                public Integer width;
            }

            /**
             * Same three fields as VideoResourceBean.InfoBean, in a different order; field order
             * has no effect on Gson binding, which goes by name.
             */
            public static class  InfoBean {
                public Double aspect_ratio;
                public String best_format_name;
                public Integer  duration;

            }

            /**
             * Same three keys as VideoResourceBean.PlayUrlBean, declared as a separate class.
             */
            public static class PlayUrlBean{
                public String url;
                public String url_h265;
                public Integer url_expires;
            }

            public static class TraceLogBean {
                public Integer  video_id;
            }
        }

        /**
         * The list-entry event log: paramId, paramType and via, with no subject fields.
         */
        public static class EventLogBean {
            public Integer paramId;
            public String  paramType;
            public String  via;
        }

        /**
         * App summary on a list entry. Its icon, stat, price and uri resolve to the classes nested
         * here, which differ from AppBean's; for example, PriceBean here has discount_rate and no
         * apple or google keys.
         */
        public static class AppSummaryBean {
            public Integer       id;
            /**
             * Untyped, so callers must inspect the runtime type before reading anything from it.
             */
            public Object        author;
            public UriBean       uri;
            public String        identifier;
            public String        title;
            public String        area_label;
            public Integer       released_time;
            public Object        sell_price;
            public IconBean      icon;
            public StatBean      stat;
            public Integer       style;
            public Boolean       can_view;
            public PriceBean     price;
            /**
             * key_point, tags and highlight_tags are null when their keys are absent and empty
             * lists for empty arrays.
             */
            public List<KeyPointBean> key_point;
            public Boolean       hidden_button;
            public List<TagsBean>     tags;
            public List<HighlightTagsBean> highlight_tags;
            public Integer       button_flag;
            public List<?>       title_labels;
            /**
             * Typed here, unlike the Object style_info on ListBean, so a JSON value that is not an
             * object fails the parse.
             */
            public StyleInfoBean style_info;
            public String        button_label;
            public String        category;

            public static class KeyPointBean {
                public IconBean          icon;
                public String       label;

                /**
                 * Has no height, width or original_size, unlike the larger IconBean classes.
                 */
                public static class IconBean {
                    public String color;
                    public String medium_url;
                    public String original_format;
                    public String original_url;
                    public String url;
                }
            }

            public static class HighlightTagsBean {
                public String       type;
                /**
                 * Resolves to TagsDataBean, whose icon is its own five-field IconBean.
                 */
                public TagsDataBean data;
                public String       uri;
                public String       web_url;

                public static class TagsDataBean {
                    public IconBean icon;
                    public String   label;

                    public static class IconBean {
                        public String color;
                        public String medium_url;
                        public String original_format;
                        public String original_url;
                        public String url;
                    }
                }
            }

            /**
             * id is an Integer while value, uri and web_url are strings.
             */
            public static class TagsBean {
                public Integer id;
                public String  value;
                public String  uri;
                public String  web_url;
            }

            public static class StyleInfoBean {
                public String background_color;
                public String font_color;
            }

            /**
             * Twenty-six Integer counters plus rating and vote_info. Each counter fails the parse
             * above 2147483647 and is null when absent, so totals need null checks before
             * unboxing.
             */
            public static class StatBean {
                public Integer       hits_total;
                public Integer       pv_count;
                public RatingBean    rating;
                public Integer       review_count;
                public Integer       reserve_count;
                public Integer       official_album_count;
                public Integer       video_count;
                public Integer       play_count;
                public Integer       recent_play_count;
                public Integer       topic_page_view;
                public Integer       reserve_count_new;
                public Integer       download_site_count;
                public Integer       album_count;
                public Integer       fans_new_count;
                public Integer       commentary_count;
                public Integer       official_video_count;
                public Integer       feed_count;
                public Integer       bought_count_new;
                public Integer       fans_count;
                public Integer       download_count;
                public Integer       recent_download_count;
                public Integer       official_topic_count;
                public VoteInfoBean  vote_info;
                public Integer       topic_count;
                public Integer       order_total_price_new;
                public Integer       fans_canceled_count;
                public Integer       reserve_canceled_count;

                /**
                 * Same key-to-field binding of "1" through "5" as AppBean's VoteInfoBean, but a
                 * separate class.
                 */
                public static class VoteInfoBean {

                    @SerializedName("1")
                    public Integer _$1;
                    @SerializedName("2")
                    public Integer _$2;
                    @SerializedName("3")
                    public Integer _$3;
                    @SerializedName("4")
                    public Integer _$4;
                    @SerializedName("5")
                    public Integer _$5;
                }

                /**
                 * score is a string and max an Integer, matching ListBean.RatingBean, though the
                 * two are different types.
                 */
                public static class RatingBean {
                    public String  score;
                    public Integer max;
                }
            }

            public static class UriBean {
                public String apple;
                public String google;
                public String google_play;
                public String download_site;
            }

            /**
             * discount_rate is an Integer while taptap_current is a string, so no price arithmetic
             * is possible without parsing.
             */
            public static class PriceBean {
                public Integer discount_rate;
                public String taptap_current;
            }

            public static class IconBean {
                public String  color;
                public Integer height;
                public String  url;
                public String  medium_url;
                public String  original_format;
                public Integer original_size;
                public String  original_url;
                public Integer width;
            }
        }

        /**
         * Resolved for ListBean.rating; score is a string that needs parsing before any numeric
         * comparison against max.
         */
        public static class RatingBean {
            public String  score;
            public Integer max;
        }

        /**
         * Same fields as ImageBean below, in a different order; Gson binds by name, so the order
         * changes nothing.
         */
        public static class IconBean {
            public String  color;
            public Integer height;
            public String  url;
            public String  medium_url;
            public String  original_format;
            public Integer original_size;
            public String  original_url;
            public Integer width;
        }

        /**
         * Resolved for ListBean.image; a separate class from IconBean despite identical fields, so
         * one cannot stand in for the other.
         */
        public static class ImageBean {
            public String  color;
            public Integer height;
            public String  medium_url;
            public String  original_format;
            public Integer original_size;
            public String  original_url;
            public String  url;
            public Integer width;
        }
    }
}
