/*
 * Holds the parsed form of one game-detail JSON document, with every value kept in a public field
 * that Gson fills by reflection; there are no methods or logic. Top-level fields hold scalars or
 * point at nested static classes, and each nested class mirrors one JSON sub-object, while `List`
 * fields take JSON arrays. Field names repeat the JSON keys verbatim, and `@SerializedName` covers
 * only keys that are not legal or matching Java names. Every field uses a wrapper or reference
 * type, so a key missing from the JSON leaves that field null. Nested classes that share a simple
 * name under different parents are unrelated types.
 */
package com.garvivan.forum.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameDetail {

    /**
     * Gson throws on a fractional or out-of-`int` number here, such as 1.5, and that failure
     * aborts the whole parse rather than only this field.
     */
    public Integer id;
    public String title;
    public Integer style;
    public String button_label;
    public Integer button_flag;
    public Boolean hidden_button;
    public String identifier;
    /**
     * This is the top-level flat `IconBean` with url, size and colour fields, not
     * `TopBean.IconBean`.
     */
    public IconBean icon;
    public UriBean uri;
    /**
     * Kept as raw text, because no date parsing happens during deserialization.
     */
    public String update_date;
    public BannerBean banner;
    public StatBean stat;
    public DescriptionBean description;
    public DeveloperNoteBean developer_note;
    public DownloadBean download;
    /**
     * With default Gson settings the elements of a `List<?>` become `LinkedTreeMap`, `String`,
     * `Double` or nested lists, so an element `{"n":1}` reads back as a map holding 1.0.
     */
    public List<?> title_labels;
    public List<ScreenshotsBean> screenshots;
    public LogBean log;
    public String author;
    /**
     * Flags arrive as a list of key/value pairs rather than as a JSON object, so finding one key
     * means scanning the list, and duplicate keys stay in array order.
     */
    public List<ShowModuleBean> show_module;
    /**
     * `Boolean` has three states; auto-unboxing a null value, as in `if (hide_rating_score)`,
     * throws `NullPointerException`.
     */
    public Boolean hide_rating_score;
    public List<TagsBean> tags;
    public Boolean has_official;
    public List<VideosBean> videos;
    public PriceBean price;
    public Integer developer_id;
    public SharingBean sharing;
    public SeoBean seo;
    public List<DowngradeRequestBean> downgrade_request;
    public List<InformationBean> information;
    public List<DevelopersBean> developers;
    public String developer_website;
    public Boolean has_moment_rec;
    /**
     * Each entry's `icon` has the nested `TopBean.IconBean` shape, `url` plus `info`, and not the
     * flat top-level icon.
     */
    public List<TopBean> top;
    public List<HighlightTagsBean> highlight_tags;
    public EventLogBean event_log;
    public SerialNumberBean serial_number;
    public CanBuyRedeemCodeBean can_buy_redeem_code;
    public List<?> awards;

    /**
     * One entry of `show_module`: `{"key":"x","value":true}` gives `key` "x" and `value` true.
     */
    public static class ShowModuleBean {
        public String key;
        public Boolean value;
    }

    public static class TopBean {
        public String uri;
        /**
         * Inside `TopBean` the simple name `IconBean` resolves to the nested class below, which
         * shadows the top-level `GameDetail.IconBean`.
         */
        public IconBean icon;
        /**
         * `seq` is a string, so sorting by it is lexical: "10" sorts before "2" unless it is
         * parsed first.
         */
        public String seq;
        public String label;
        public String web_url;

        public static class IconBean {
            public InfoBean info;
            public String url;

            /**
             * Image metadata; `width` and `height` stay null when `info` carries only `format`.
             */
            public static class InfoBean {
                public String format;
                public Integer height;
                public Integer width;
                public String colorModel;
                public ImageAveBean imageAve;

                public static class ImageAveBean {
                    /**
                     * The JSON key is upper-case "RGB", which Gson would not match against the
                     * field name `rGB` without this annotation.
                     */
                    @SerializedName("RGB")
                    public String rGB;
                }
            }
        }
    }

    /**
     * Same key/value shape as `ShowModuleBean` but a separate type, so values cannot be assigned
     * between the two lists.
     */
    public static class DowngradeRequestBean {
        public String key;
        public Boolean value;
    }

    public static class HighlightTagsBean {
        public String uri;
        public DataBean data;
        public String type;
        public String web_url;

        public static class DataBean {
            public String label;
            /**
             * Resolves to `DataBean.IconBean`, another shadowing nested class with its own fields,
             * which has no `original_size`, `width` or `height`.
             */
            public IconBean icon;

            public static class IconBean {
                public String original_url;
                public String original_format;
                public String medium_url;
                public String url;
                public String color;
            }
        }
    }

    /**
     * Its keys are camelCase in the JSON, so the field names match without annotations.
     */
    public static class EventLogBean {
        public Integer paramId;
        public String paramType;
        public String via;
    }

    public static class SerialNumberBean {
        public Integer button_action;
        public Boolean number_exists;
    }

    public static class CanBuyRedeemCodeBean {
        public Boolean flag;
    }

    /**
     * One entry per listed developer; separate from the top-level `developer_id` and
     * `developer_website`, which Gson fills independently.
     */
    public static class DevelopersBean {
        public String label;
        public String type;
        public String name;
        public Integer id;
        public String website;
    }

    public static class TagsBean {
        public String value;
        public Integer id;
        public String uri;
        public String web_url;
    }

    public static class ScreenshotsBean {
        public String original_url;
        public String original_format;
        /**
         * `Integer` here, but `ThumbnailBean.original_size` is a `String`; Gson stores a JSON
         * number in a `String` field as its text.
         */
        public Integer original_size;
        public Integer width;
        public Integer height;
        public String medium_url;
        public String url;
        public String color;
    }

    public static class VideosBean {
        public ThumbnailBean thumbnail;
        public Integer video_id;
        /**
         * `play_log` and `trace_log` both repeat `video_id`, and Gson fills each copy only from
         * its own object.
         */
        public PlayLogBean play_log;
        public TraceLogBean trace_log;

        public static class ThumbnailBean {
            public String original_url;
            public String original_format;
            /**
             * A `String`, unlike the `Integer` `original_size` in the other image beans, so
             * numeric use needs parsing.
             */
            public String original_size;
            public Integer width;
            public Integer height;
            public String medium_url;
            public String url;
            public String color;
        }

        public static class PlayLogBean {
            public Integer paramId;
            public String paramType;
            public String subjectType;
            public Integer video_id;
            public Integer subjectId;
        }

        public static class TraceLogBean {
            public Integer subjectId;
            public String subjectType;
            public Integer video_id;
        }
    }

    public static class SharingBean {
        public String title;
        public String description;
        public String url;
        public MessageParamsBean message_params;
        public ImageBean image;

        public static class MessageParamsBean {
            public String obj_id;
            public String obj_type;
        }

        public static class ImageBean {
            public String original_url;
            public String original_format;
            public Integer original_size;
            public Integer width;
            public Integer height;
            public String medium_url;
            public String url;
            public String color;
        }
    }

    /**
     * Counters mix types: most are `Integer`, but `hits_total` and `fans_count` are `String` and
     * must be parsed before any arithmetic.
     */
    public static class StatBean {
        public Integer bought_count;
        public Integer play_total;
        public String hits_total;
        public String fans_count;
        public Integer review_count;
        public Integer video_count;
        public Integer topic_count;
        public Integer album_count;
        public Integer official_video_count;
        public Integer official_topic_count;
        public Integer official_album_count;
        public Integer reserve_count;
        public RatingBean rating;
        public VoteInfoBean vote_info;
        public ReviewTagsBean review_tags;

        public static class RatingBean {
            /**
             * `score` is text; a value such as "8.6" needs `Double.parseDouble`, and `max` gives
             * the scale it is measured against.
             */
            public String score;
            public Integer max;
            public String latest_version_score;
            public String latest_score;
            public String ios_score;
            public String android_score;
        }

        /**
         * The JSON keys "1" to "5" are not legal Java identifiers, so each is mapped by
         * annotation: `{"1":3,"5":10}` sets `oneStarVotes` to 3 and `fiveStarVotes` to 10 and
         * leaves the other three null.
         */
        public static class VoteInfoBean {
            @SerializedName("1")
            public Integer oneStarVotes;
            @SerializedName("2")
            public Integer twoStarVotes;
            @SerializedName("3")
            public Integer threeStarVotes;
            @SerializedName("4")
            public Integer fourStarVotes;
            @SerializedName("5")
            public Integer fiveStarVotes;
        }

        public static class ReviewTagsBean {
            public LabelCountBean label_count;
            public List<MappingsBean> mappings;

            /**
             * Three buckets of review counts; their sum is not stored and must be computed,
             * treating null as absent.
             */
            public static class LabelCountBean {
                public Integer appId;
                public Integer positive;
                public Integer middle;
                public Integer negative;
            }

            /**
             * One review label with its raw `mapping` text, its display text `show_mapping` and
             * its count `cnt`.
             */
            public static class MappingsBean {
                public String mapping;
                public String show_mapping;
                public Integer label;
                public Integer cnt;

            }
        }
    }

    /**
     * Twenty event entries, each a `uri` with a `params` object; every one declares its own nested
     * classes even though their fields match.
     */
    public static class LogBean {
        public OpenBean open;
        public UnfollowBean unfollow;
        public FollowBean follow;
        public UnreservedBean unreserved;
        public ReserveBean reserve;
        public PlayBean play;
        public CloudGameOpenBean cloud_game_open;
        public CloudGamePreBean cloud_game_pre;
        public CloudGameClickBean cloud_game_click;
        public DownloadNewBean download_new;
        public DownloadNewCompleteBean download_new_complete;
        public DownloadNewFailedBean download_new_failed;
        public DownloadUpdateBean download_update;
        public DownloadUpdateCompleteBean download_update_complete;
        public DownloadUpdateFailedBean download_update_failed;
        public SandboxOpenBean sandbox_open;
        public SandboxInstallFailedBean sandbox_install_failed;
        public SandboxInstallCompleteBean sandbox_install_complete;
        public SandboxInstallNewBean sandbox_install_new;
        public PageViewBean page_view;

        /**
         * Each `ParamsBean` below is a distinct nested type, so code handling several events must
         * read the fields of each one and cannot pass them as a shared type.
         */
        public static class OpenBean {
            public String uri;
            public ParamsBean params;

            public static class ParamsBean {
                public Integer paramId;
                public String paramType;
                public String type;
                /**
                 * Maps the JSON key "APIVersion"; the field `aPIVersion` would not match it
                 * otherwise.
                 */
                @SerializedName("APIVersion")
                public String aPIVersion;
            }
        }

        public static class UnfollowBean {
            public String uri;
            public ParamsBean params;

            public static class ParamsBean {
                public Integer paramId;
                public String paramType;
                public String type;
                @SerializedName("APIVersion")
                public String aPIVersion;
            }
        }

        public static class FollowBean {
            public String uri;
            public ParamsBean params;

            public static class ParamsBean {
                public Integer paramId;
                public String paramType;
                public String type;
                @SerializedName("APIVersion")
                public String aPIVersion;
            }
        }

        public static class UnreservedBean {
            public String uri;
            public ParamsBean params;

            public static class ParamsBean {
                public Integer paramId;
                public String paramType;
                public String type;
                @SerializedName("APIVersion")
                public String aPIVersion;
            }
        }

        public static class ReserveBean {
            public String uri;
            public ParamsBean params;

            public static class ParamsBean {
                public Integer paramId;
                public String paramType;
                public String type;
                @SerializedName("APIVersion")
                public String aPIVersion;
            }
        }

        public static class PlayBean {
            public String uri;
            public ParamsBean params;

            public static class ParamsBean {
                public Integer paramId;
                public String paramType;
                public String type;
                @SerializedName("APIVersion")
                public String aPIVersion;
            }
        }

        /**
         * The `cloud_game_*` entries follow the same `uri`/`params` layout as `open`.
         */
        public static class CloudGameOpenBean {
            public String uri;
            public ParamsBean params;

            public static class ParamsBean {
                public Integer paramId;
                public String paramType;
                public String type;
                @SerializedName("APIVersion")
                public String aPIVersion;
            }
        }

        public static class CloudGamePreBean {
            public String uri;
            public ParamsBean params;

            public static class ParamsBean {
                public Integer paramId;
                public String paramType;
                public String type;
                @SerializedName("APIVersion")
                public String aPIVersion;
            }
        }

        public static class CloudGameClickBean {
            public String uri;
            public ParamsBean params;

            public static class ParamsBean {
                public Integer paramId;
                public String paramType;
                public String type;
                @SerializedName("APIVersion")
                public String aPIVersion;
            }
        }

        /**
         * The `download_*` entries follow the same shape; each outcome (new, complete, failed) has
         * its own field in `LogBean`.
         */
        public static class DownloadNewBean {
            public String uri;
            public ParamsBean params;

            public static class ParamsBean {
                public Integer paramId;
                public String paramType;
                public String type;
                @SerializedName("APIVersion")
                public String aPIVersion;
            }
        }

        public static class DownloadNewCompleteBean {
            public String uri;
            public ParamsBean params;

            public static class ParamsBean {
                public Integer paramId;
                public String paramType;
                public String type;
                @SerializedName("APIVersion")
                public String aPIVersion;
            }
        }

        public static class DownloadNewFailedBean {
            public String uri;
            public ParamsBean params;

            public static class ParamsBean {
                public Integer paramId;
                public String paramType;
                public String type;
                @SerializedName("APIVersion")
                public String aPIVersion;
            }
        }

        public static class DownloadUpdateBean {
            public String uri;
            public ParamsBean params;

            public static class ParamsBean {
                public Integer paramId;
                public String paramType;
                public String type;
                @SerializedName("APIVersion")
                public String aPIVersion;
            }
        }

        public static class DownloadUpdateCompleteBean {
            public String uri;
            public ParamsBean params;

            public static class ParamsBean {
                public Integer paramId;
                public String paramType;
                public String type;
                @SerializedName("APIVersion")
                public String aPIVersion;
            }
        }

        public static class DownloadUpdateFailedBean {
            public String uri;
            public ParamsBean params;

            public static class ParamsBean {
                public Integer paramId;
                public String paramType;
                public String type;
                @SerializedName("APIVersion")
                public String aPIVersion;
            }
        }

        public static class SandboxInstallNewBean {
            public String uri;
            public ParamsBean params;

            public static class ParamsBean {
                public Integer paramId;
                public String paramType;
                public String type;
                @SerializedName("APIVersion")
                public String aPIVersion;
            }
        }

        public static class SandboxInstallCompleteBean {
            public String uri;
            public ParamsBean params;

            public static class ParamsBean {
                public Integer paramId;
                public String paramType;
                public String type;
                @SerializedName("APIVersion")
                public String aPIVersion;
            }
        }

        /**
         * The `sandbox_*` entries are declared in a different order from their fields in
         * `LogBean`; Gson matches by name, so declaration order has no effect.
         */
        public static class SandboxInstallFailedBean {
            public String uri;
            public ParamsBean params;

            public static class ParamsBean {
                public Integer paramId;
                public String paramType;
                public String type;
                @SerializedName("APIVersion")
                public String aPIVersion;
            }
        }

        public static class SandboxOpenBean {
            public String uri;
            public ParamsBean params;

            public static class ParamsBean {
                public Integer paramId;
                public String paramType;
                public String type;
                @SerializedName("APIVersion")
                public String aPIVersion;
            }
        }

        /**
         * `page_view` is the last of the twenty event entries and has the same shape.
         */
        public static class PageViewBean {
            public String uri;
            public ParamsBean params;

            public static class ParamsBean {
                public Integer paramId;
                public String paramType;
                public String type;
                @SerializedName("APIVersion")
                public String aPIVersion;
            }
        }
    }

    /**
     * All fields are optional strings plus one list, and the class itself does not tie any of them
     * to the value of `type`.
     */
    public static class InformationBean {

        public String key;

        public String type;
        public String title;
        public String text;
        public String web_url;
        public String link;
        /**
         * Null, not empty, when the key is absent, so iterate only after a null check.
         */
        public List<String> list;
    }

    public static class DeveloperNoteBean {
        public String text;
    }

    public static class DescriptionBean {
        public String text;
    }

    public static class BannerBean {
        public String original_url;
        public String original_format;
        public Integer original_size;
        public Integer width;
        public Integer height;
        public String medium_url;
        public String url;
        public String color;
    }

    /**
     * `apk_id` sits beside the `apk` object rather than inside it.
     */
    public static class DownloadBean {
        public ApkBean apk;
        public List<ApkPermissionsBean> apk_permissions;
        public List<?> obbs;
        public Integer apk_id;

        public static class ApkBean {
            public String version_name;
            public Integer version_code;
            /**
             * `Integer`, so a JSON value above 2147483647 makes Gson throw during parsing.
             */
            public Integer size;
            public String name;
        }

        public static class ApkPermissionsBean {
            public String label;
            /**
             * Permission entries grouped under a `label`, each entry carrying its own label and
             * description.
             */
            public List<DataBean> data;

            public static class DataBean {
                public String permission;
                public String label;
                public String description;
            }
        }
    }

    /**
     * `price` is an `Integer` here, while every price in `PriceBean` except `discount_rate` is a
     * `String`.
     */
    public static class SeoBean {
        public Integer price;
        public String currency;
    }

    /**
     * Holds a single `apple` key; any other keys in the JSON object are ignored by Gson.
     */
    public static class UriBean {
        public String apple;
    }

    /**
     * Price amounts arrive as display strings; only `discount_rate` is numeric.
     */
    public static class PriceBean {
        public String google;
        public String apple;
        public String taptap_original;
        public String taptap_current;
        public Integer discount_rate;
    }

    /**
     * Same fields as `BannerBean`, `ScreenshotsBean` and `SharingBean.ImageBean`, yet a separate
     * type that cannot be assigned to them.
     */
    public static class IconBean {
        public String original_url;
        public String original_format;
        public Integer original_size;
        public Integer width;
        public Integer height;
        public String medium_url;
        public String url;
        public String color;
    }
}
