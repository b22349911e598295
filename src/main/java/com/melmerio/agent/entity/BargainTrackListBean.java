/*
 * Models one page of a deal's follow-up list. current_page and next_page_url carry the paging
 * state and data holds the records. Each DataBean keeps its strings together with a nested
 * SourceBean, a nested ClientBean and a list of UploadBargainImageResult.Image. DataBean and both
 * nested beans write themselves with writeToParcel and read back through a protected Parcel
 * constructor called by their CREATOR, so each pair has to list fields in the same order. The page
 * object itself is not Parcelable; only single records travel that way.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of a deal's follow-up records. A record goes to the detail screen as a Parcelable.
 */
public class BargainTrackListBean extends BaseEntity {

    /**
     * This class has no setters and its own code never assigns these three fields, so an object
     * that was not filled from outside holds 0 and nulls.
     */
    private int current_page;
    private String next_page_url;
    private List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public String getNext_page_url() {
        return next_page_url;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each record is written and rebuilt field by field. Any field added here must go into both
     * writeToParcel and the Parcel constructor, or it is lost in transit.
     */
    public static class DataBean implements Parcelable {
        private String source_id;
        private String client_id;
        private String trace_type;
        private String description;
        private String agent_info;
        private String updated_at;
        private String link;
        private String call_time;
        private SourceBean source;
        private ClientBean client;
        private List<UploadBargainImageResult.Image> image_url;
        /**
         * Public and without a getter, unlike the other fields, yet it is still carried through
         * the parcel as the ninth string.
         */
        public String agent_status;

        public String getSource_id() {
            return source_id;
        }

        public String getClient_id() {
            return client_id;
        }

        public String getTrace_type() {
            return trace_type;
        }

        public String getDescription() {
            return description;
        }

        public String getAgent_info() {
            return agent_info;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getLink() {
            return link;
        }

        public String getCall_time() {
            return call_time;
        }

        public SourceBean getSource() {
            return source;
        }

        public ClientBean getClient() {
            return client;
        }

        public List<UploadBargainImageResult.Image> getImage_url() {
            return image_url;
        }

        /**
         * Reads in exactly the order writeToParcel writes: eight strings, agent_status, source,
         * client, then images. Swapping two readString calls would silently swap their values, for
         * example description and agent_info; moving a string after readParcelable would misread
         * the whole stream.
         */
        protected DataBean(Parcel in) {
            source_id = in.readString();
            client_id = in.readString();
            trace_type = in.readString();
            description = in.readString();
            agent_info = in.readString();
            updated_at = in.readString();
            link = in.readString();
            call_time = in.readString();
            agent_status = in.readString();
            // The class loader lets the parcel recreate the SourceBean type. A null source written
            // by writeParcelable reads back as null.
            source = in.readParcelable(SourceBean.class.getClassLoader());
            client = in.readParcelable(ClientBean.class.getClassLoader());
            // Pairs with writeTypedList below. A null image list reads back as null, and an empty
            // list reads back as an empty list.
            image_url = in.createTypedArrayList(UploadBargainImageResult.Image.CREATOR);
        }

        /**
         * The write order here is the contract that the Parcel constructor follows. flags is
         * passed on to the nested beans unchanged.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(source_id);
            dest.writeString(client_id);
            dest.writeString(trace_type);
            dest.writeString(description);
            dest.writeString(agent_info);
            dest.writeString(updated_at);
            dest.writeString(link);
            dest.writeString(call_time);
            dest.writeString(agent_status);
            dest.writeParcelable(source, flags);
            dest.writeParcelable(client, flags);
            dest.writeTypedList(image_url);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * The framework uses this static field to rebuild records. newArray only allocates an
         * array of the given size with null slots.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /** The house followed up. */
        public static class SourceBean implements Parcelable {
            private String id;
            private String title;
            private String updated_at;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            /**
             * Reads id, title, updated_at in the same order that writeToParcel below writes them.
             */
            protected SourceBean(Parcel in) {
                id = in.readString();
                title = in.readString();
                updated_at = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(title);
                dest.writeString(updated_at);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<SourceBean> CREATOR = new Creator<SourceBean>() {
                @Override
                public SourceBean createFromParcel(Parcel in) {
                    return new SourceBean(in);
                }

                @Override
                public SourceBean[] newArray(int size) {
                    return new SourceBean[size];
                }
            };
        }

        /** The client followed up. */
        public static class ClientBean implements Parcelable {
            private String id;
            private String name;
            private String type;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            /**
             * Reads id, name, type in the order writeToParcel below writes them; changing one side
             * alone would swap values.
             */
            protected ClientBean(Parcel in) {
                id = in.readString();
                name = in.readString();
                type = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(type);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ClientBean> CREATOR = new Creator<ClientBean>() {
                @Override
                public ClientBean createFromParcel(Parcel in) {
                    return new ClientBean(in);
                }

                @Override
                public ClientBean[] newArray(int size) {
                    return new ClientBean[size];
                }
            };
        }
    }
}
