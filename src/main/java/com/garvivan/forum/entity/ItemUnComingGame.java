/*
 * Models a paged JSON response as plain data: two paging strings and a list of entries, where each
 * entry may carry an app object, an image and a video, each nested further. There are no methods
 * or logic. Gson fills the public fields by matching each field name to the JSON key of the same
 * spelling, except where @SerializedName names the key. Keys with no matching field are skipped.
 * Every field is an object type rather than a primitive, so a field whose key is absent stays
 * null. No state is shared and no call order applies; readers walk the tree top-down, checking for
 * null at each level.
 */
package com.garvivan.forum.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one is what creates instances before the
 * fields are set.
 */
public class ItemUnComingGame {

    /**
     * Both paging values are kept exactly as received, with no parsing or validation; a missing
     * key or JSON null leaves the field null, so check before use.
     */
    public String next_page;
    public String prev_page;
    /**
     * A missing list key leaves this null rather than empty, so code that iterates it must guard
     * against null; an empty JSON array gives an empty list.
     */
    public List<ListBean> list;

    /**
     * Declared static, like every nested class in this file, so each can be created without an
     * enclosing instance of the outer class.
     */
    public static class ListBean {

        /**
         * Null when the entry has no app object; most of an entry's nested detail hangs off this
         * field, so check it before reaching any app data.
         */
        public AppBean app;
        /**
         * A separate key from the style inside AppBean; the two come from different JSON objects
         * and nothing keeps them equal. As a boxed Integer it is null when absent, and unboxing
         * null into an int throws NullPointerException.
         */
        public Integer style;
        /**
         * Gson reads Integer fields as ints, so a number outside the 32-bit int range or with a
         * non-zero fractional part (1.5, but not 1.0) makes the whole parse fail rather than
         * truncating.
         */
        public Integer event_at;
        public Integer type;
        public String rec_text;
        /**
         * Typed String while TagsBean.id is an Integer; Gson also accepts a JSON number or boolean
         * here and stores its text, so a numeric id arrives as a string.
         */
        public String id;
        public String type_label;
        public Integer has_time;
        /**
         * Stored as raw text; nothing here converts or checks it.
         */
        public String time_zone;
        public String referer_ext;
        public String url;
        /**
         * image and video are independent objects; either, both or neither may be present, and
         * each is null when absent.
         */
        public ImageBean image;
        public VideoBean video;

        /**
         * Groups one entry's app data; nested beans cover logging, images, pricing, statistics,
         * buttons and links, each a separate class even where shapes repeat.
         */
        public static class AppBean {

            public String area_label;
            public String button_label;
            public String category;
            public LogBean log;
            public IconBean icon;
            /**
             * Its keys paramType, paramId and via also appear in every LogBean params object, but
             * the values are stored separately and nothing here keeps them in step.
             */
            public EventLogBean event_log;
            public BannerBean banner;
            public AdBannerBean ad_banner;
            /**
             * Typed Object, so Gson picks the runtime type from the JSON value: a number becomes a
             * Double, text a String, a boolean a Boolean, an object a map and an array a list.
             * Callers must check the type before casting.
             */
            public Object sell_price;
            /**
             * Boxed Boolean: null when absent, and using it directly in an if condition unboxes it
             * and throws NullPointerException.
             */
            public Boolean can_view;
            public Boolean hidden_button;
            public Integer button_flag;
            public Integer style;
            public PriceBean price;
            public StatBean stat;
            public ButtonParamsBean button_params;
            public String title;
            public UriBean uri;
            /**
             * author, identifier and released_time are typed Object like sell_price, so the same
             * runtime type checks apply to them.
             */
            public Object author;
            public Object identifier;
            public Object released_time;

            /**
             * A String like ListBean.id, but the two are stored independently.
             */
            public String id;
            public List<String> hints;
            /**
             * A list of key/value pairs rather than a map, so duplicate keys and their order are
             * kept, and finding a key needs a scan.
             */
            public List<ShowModuleBean> show_module;
            public List<TagsBean> tags;
            /**
             * The wildcard element type gives Gson no element class, so elements arrive as generic
             * values, as an Object field does: maps, lists, strings, Doubles or Booleans.
             */
            public List<?> title_labels;

            /**
             * Has the same eight keys as BannerBean, IconBean, ImageBean, RawCoverBean and
             * ThumbnailBean. Each is its own class, so one cannot be passed where another is
             * expected, and a new key must be added to each separately.
             */
            public static class AdBannerBean {

                public String original_url;
                public String medium_url;
                public String url;
                public Integer original_size;
                public Integer width;
                public Integer height;
                public String original_format;
                public String color;
            }

            public static class BannerBean {

                public String original_url;
                public String medium_url;
                public String url;
                public Integer original_size;
                public Integer width;
                public Integer height;
                public String original_format;
                public String color;
            }

            /**
             * need_third_push is a String beside two Booleans; if the JSON holds true or false
             * there, Gson stores the text "true" or "false", so compare strings rather than
             * expecting a Boolean.
             */
            public static class ButtonParamsBean {

                public String need_third_push;
                public Boolean need_mobile;
                public Boolean guest_can_reserve;
            }

            /**
             * A flat trio of keys with no uri and no APIVersion or type, unlike the params objects
             * under LogBean.
             */
            public static class EventLogBean {

                public String paramType;
                public Integer paramId;
                public String via;

            }

            public static class IconBean {

                public String original_url;
                public String medium_url;
                public String url;
                public Integer original_size;
                public Integer width;
                public Integer height;
                public String original_format;
                public String color;
            }

            /**
             * Twenty fields, each with its own class of identical shape: a uri string plus a
             * params object holding the same five keys. Every class name is unique, so a change to
             * one params class never affects the others. A key missing from the JSON leaves just
             * that field null.
             */
            public static class LogBean {

                public ReserveBean reserve;
                public SandboxInstallNewBean sandbox_install_new;
                public PlayBean play;
                public UnreservedBean unreserved;
                public CloudGamePreBean cloud_game_pre;
                public DownloadUpdateCompleteBean download_update_complete;
                public UnfollowBean unfollow;
                public OpenBean open;
                public SandboxInstallFailedBean sandbox_install_failed;
                public FollowBean follow;
                public DownloadNewCompleteBean download_new_complete;
                public PageViewBean page_view;
                public SandboxOpenBean sandbox_open;
                public DownloadNewFailedBean download_new_failed;
                public DownloadNewBean download_new;
                public DownloadUpdateBean download_update;
                public DownloadUpdateFailedBean download_update_failed;
                public SandboxInstallCompleteBean sandbox_install_complete;
                public CloudGameOpenBean cloud_game_open;
                public CloudGameClickBean cloud_game_click;

                /**
                 * Shows the pattern shared by every LogBean entry: the uri text is kept as is, and
                 * params is null when the JSON omits it.
                 */
                public static class ReserveBean {

                    public String uri;
                    public ParamsBean params;

                    public static class ParamsBean {

                        /**
                         * The annotation binds the JSON key "APIVersion" to this field; without it
                         * Gson would look for the key "aPIVersion" and the field would stay null.
                         */
                        @SerializedName("APIVersion")
                        public String aPIVersion;
                        public Integer paramId;
                        public String via;
                        public String paramType;
                        public String type;
                    }
                }

                public static class SandboxInstallNewBean {

                    public String uri;
                    public ParamsBean params;

                    public static class ParamsBean {

                        @SerializedName("APIVersion")
                        public String aPIVersion;
                        public Integer paramId;
                        public String via;
                        public String paramType;
                        public String type;
                    }
                }

                public static class PlayBean {

                    public String uri;
                    public ParamsBean params;

                    public static class ParamsBean {

                        @SerializedName("APIVersion")
                        public String aPIVersion;
                        public Integer paramId;
                        public String via;
                        public String paramType;
                        public String type;
                    }
                }

                public static class UnreservedBean {

                    public String uri;
                    public ParamsBean params;

                    public static class ParamsBean {

                        @SerializedName("APIVersion")
                        public String aPIVersion;
                        public Integer paramId;
                        public String via;
                        public String paramType;
                        public String type;
                    }
                }

                public static class CloudGamePreBean {

                    public String uri;
                    public ParamsBean params;

                    public static class ParamsBean {

                        @SerializedName("APIVersion")
                        public String aPIVersion;
                        public Integer paramId;
                        public String via;
                        public String paramType;
                        public String type;
                    }
                }

                public static class DownloadUpdateCompleteBean {

                    public String uri;
                    public ParamsBean params;

                    public static class ParamsBean {

                        @SerializedName("APIVersion")
                        public String aPIVersion;
                        public Integer paramId;
                        public String via;
                        public String paramType;
                        public String type;
                    }
                }

                public static class UnfollowBean {

                    public String uri;
                    public ParamsBean params;

                    public static class ParamsBean {

                        @SerializedName("APIVersion")
                        public String aPIVersion;
                        public Integer paramId;
                        public String via;
                        public String paramType;
                        public String type;
                    }
                }

                public static class OpenBean {

                    public String uri;
                    public ParamsBean params;

                    public static class ParamsBean {

                        @SerializedName("APIVersion")
                        public String aPIVersion;
                        public Integer paramId;
                        public String via;
                        public String paramType;
                        public String type;
                    }
                }

                public static class SandboxInstallFailedBean {

                    public String uri;
                    public ParamsBean params;

                    public static class ParamsBean {

                        @SerializedName("APIVersion")
                        public String aPIVersion;
                        public Integer paramId;
                        public String via;
                        public String paramType;
                        public String type;
                    }
                }

                public static class FollowBean {

                    public String uri;
                    public ParamsBean params;

                    public static class ParamsBean {

                        @SerializedName("APIVersion")
                        public String aPIVersion;
                        public Integer paramId;
                        public String via;
                        public String paramType;
                        public String type;
                    }
                }

                public static class PageViewBean {

                    public String uri;
                    public ParamsBean params;

                    public static class ParamsBean {

                        @SerializedName("APIVersion")
                        public String aPIVersion;
                        public Integer paramId;
                        public String via;
                        public String paramType;
                        public String type;
                    }
                }

                public static class CloudGameOpenBean {

                    public String uri;
                    public ParamsBean params;

                    public static class ParamsBean {

                        @SerializedName("APIVersion")
                        public String aPIVersion;
                        public Integer paramId;
                        public String via;
                        public String paramType;
                        public String type;
                    }
                }

                public static class DownloadUpdateFailedBean {

                    public String uri;
                    public ParamsBean params;

                    public static class ParamsBean {

                        @SerializedName("APIVersion")
                        public String aPIVersion;
                        public Integer paramId;
                        public String via;
                        public String paramType;
                        public String type;
                    }
                }

                public static class SandboxOpenBean {

                    public String uri;
                    public ParamsBean params;

                    public static class ParamsBean {

                        @SerializedName("APIVersion")
                        public String aPIVersion;
                        public Integer paramId;
                        public String via;
                        public String paramType;
                        public String type;
                    }
                }

                public static class SandboxInstallCompleteBean {

                    public String uri;
                    public ParamsBean params;

                    public static class ParamsBean {

                        @SerializedName("APIVersion")
                        public String aPIVersion;
                        public Integer paramId;
                        public String via;
                        public String paramType;
                        public String type;
                    }
                }

                public static class DownloadUpdateBean {

                    public String uri;
                    public ParamsBean params;

                    public static class ParamsBean {

                        @SerializedName("APIVersion")
                        public String aPIVersion;
                        public Integer paramId;
                        public String via;
                        public String paramType;
                        public String type;
                    }
                }

                public static class DownloadNewFailedBean {

                    public String uri;
                    public ParamsBean params;

                    public static class ParamsBean {

                        @SerializedName("APIVersion")
                        public String aPIVersion;
                        public Integer paramId;
                        public String via;
                        public String paramType;
                        public String type;
                    }
                }

                public static class CloudGameClickBean {

                    public String uri;
                    public ParamsBean params;

                    public static class ParamsBean {

                        @SerializedName("APIVersion")
                        public String aPIVersion;
                        public Integer paramId;
                        public String via;
                        public String paramType;
                        public String type;
                    }
                }

                public static class DownloadNewCompleteBean {

                    public String uri;
                    public ParamsBean params;

                    public static class ParamsBean {

                        @SerializedName("APIVersion")
                        public String aPIVersion;
                        public Integer paramId;
                        public String via;
                        public String paramType;
                        public String type;
                    }
                }

                public static class DownloadNewBean {

                    public String uri;
                    public ParamsBean params;

                    /**
                     * Same five keys as every other params class under LogBean, so a new key must
                     * be added to all twenty classes before it is read from every entry.
                     */
                    public static class ParamsBean {

                        @SerializedName("APIVersion")
                        public String aPIVersion;
                        public Integer paramId;
                        public String via;
                        public String paramType;
                        public String type;
                    }
                }
            }

            /**
             * The first field is kept as text while discount_rate is an Integer; nothing here
             * relates the two or fixes a unit.
             */
            public static class PriceBean {

                public String taptap_current;
                public Integer discount_rate;
            }

            /**
             * One string key with a Boolean value; value may be null when absent, so check it
             * before unboxing.
             */
            public static class ShowModuleBean {

                public Boolean value;
                public String key;
            }

            public static class StatBean {

                public VoteInfoBean vote_info;
                public RatingBean rating;

                public static class VoteInfoBean {

                    @SerializedName("1")
                    public Integer voteCount1;
                    @SerializedName("2")
                    public Integer voteCount2;
                    @SerializedName("3")
                    public Integer voteCount3;
                    @SerializedName("4")
                    public Integer voteCount4;
                    @SerializedName("5")
                    public Integer voteCount5;
                }

                /**
                 * score is text while max is an Integer, so any ratio between them needs score
                 * parsed first, and that parse fails on non-numeric text.
                 */
                public static class RatingBean {

                    public Integer max;
                    public String score;
                }
            }

            /**
             * Here id is an Integer, unlike the String id of ListBean and AppBean, so the int
             * range limits noted at ListBean.event_at apply.
             */
            public static class TagsBean {

                public Integer id;
                public String value;
                public String uri;
                public String web_url;
            }

            /**
             * Four independent link strings; any of them may be null, and nothing here chooses
             * among them.
             */
            public static class UriBean {

                public String download_site;
                public String apple;
                public String google;
                public String google_play;
            }
        }

        /**
         * The entry-level image, with the same eight keys as the app's image beans but stored in
         * its own class.
         */
        public static class ImageBean {

            public String original_url;
            public String medium_url;
            public String url;
            public Integer original_size;
            public Integer width;
            public Integer height;
            public String original_format;
            public String color;
        }

        /**
         * video_id appears here and again in TraceLogBean and PlayLogBean; each copy is stored
         * separately and nothing keeps them equal.
         */
        public static class VideoBean {

            public RawCoverBean raw_cover;
            public TraceLogBean trace_log;
            public PlayLogBean play_log;
            public PreviewAnimationBean preview_animation;
            public Integer video_id;
            public PlayUrlBean play_url;
            public StatusBean status;
            public InfoBean info;
            public ThumbnailBean thumbnail;

            public static class RawCoverBean {

                public String original_url;
                public String medium_url;
                public String url;
                public Integer original_size;
                public Integer width;
                public Integer height;
                public String original_format;
                public String color;
            }

            public static class TraceLogBean {

                public Integer video_id;
            }

            public static class PlayLogBean {

                public Integer video_id;
                public String paramType;
                public Integer paramId;
            }

            /**
             * Has seven of the eight image keys. original_size is absent, so any original_size in
             * the JSON is dropped.
             */
            public static class PreviewAnimationBean {

                public String original_url;
                public String medium_url;
                public String url;
                public Integer width;
                public Integer height;
                public String original_format;
                public String color;
            }

            /**
             * url and url_h265 are separate strings; url_expires is an Integer with no unit stated
             * here, and nothing in this class checks expiry.
             */
            public static class PlayUrlBean {

                public String url;
                public Integer url_expires;
                public String url_h265;
            }

            /**
             * can_play is a nullable Boolean; a missing key reads as null, not false.
             */
            public static class StatusBean {

                public Boolean can_play;
            }

            /**
             * aspect_ratio is the only Double field in this file, so it keeps fractional values;
             * duration is an Integer with no unit stated here.
             */
            public static class InfoBean {

                public Double aspect_ratio;
                public String best_format_name;
                public Integer duration;
            }

            /**
             * The same eight image keys again, in a class separate from RawCoverBean.
             */
            public static class ThumbnailBean {

                public String original_url;
                public String medium_url;
                public String url;
                public Integer original_size;
                public Integer width;
                public Integer height;
                public String original_format;
                public String color;
            }
        }
    }
}
