/*
 * Models statistics: for each of seven metrics, dk, fk, cj, cs, clients, deposits and traces, a
 * list of daily points and a list of weekly points, each point pairing a date string and a week
 * number with plan and doing values, plus a Top block with one plan and doing pair per metric.
 * Values sit two levels down: the response's data is a DataX and DataX.data is the per-metric
 * Data, so the first daily plan of dk is data.data.dk.day.get(0).detail.plan. The metric classes
 * and their Day, Week and Detail classes are separate types with identical fields and no shared
 * supertype.
 */
package com.melmerio.agent.entity;

import java.util.List;

/**
 * Adds a single data field to BaseEntity; every chart value sits below it.
 */
public class GetCartogramResult extends BaseEntity {

    /**
     * Null when the key is absent, and then nothing below it can be read.
     */
    public DataX data;

    /**
     * Groups the per-metric series with a date string, an org string and the Top totals.
     */
    public static class DataX {
        /**
         * data : {"dk":{"day":[{"date":"2021-07-15","week":2,"detail":{"plan":0,"doing":1}}],"week":[{"date":"07.15","week":0,"detail":{"plan":0,"doing":0}},{"date":"07.22","week":1,"detail":{"plan":0,"doing":0}}]},"fk":{"day":[{"date":"2021-07-15","week":2,"detail":{"plan":0,"doing":0}}],"week":[{"date":"07.15","week":0,"detail":{"plan":0,"doing":0}},{"date":"07.22","week":1,"detail":{"plan":0,"doing":0}}]},"cj":{"day":[],"week":[{"date":"07.15","week":0,"detail":{"plan":0,"doing":0}},{"date":"07.22","week":1,"detail":{"plan":0,"doing":0}}]},"cs":{"day":[],"week":[{"date":"07.15","week":0,"detail":{"plan":0,"doing":0}},{"date":"07.22","week":1,"detail":{"plan":0,"doing":0}}]},"clients":{"day":[],"week":[{"date":"07.15","week":0,"detail":{"plan":0,"doing":0}},{"date":"07.22","week":1,"detail":{"plan":0,"doing":0}}]},"deposits":{"day":[],"week":[{"date":"07.15","week":0,"detail":{"plan":0,"doing":0}},{"date":"07.22","week":1,"detail":{"plan":0,"doing":0}}]},"traces":{"day":[],"week":[{"date":"07.15","week":0,"detail":{"plan":0,"doing":0}},{"date":"07.22","week":1,"detail":{"plan":0,"doing":0}}]}}
         * date : 2021-07-15
         * org : 1
         * top : {"dk":{"plan":0,"doing":1},"fk":{"plan":0,"doing":0},"cj":{"plan":0,"doing":0},"cs":{"plan":0,"doing":0},"clients":{"plan":0,"doing":0},"deposits":{"plan":0,"doing":0},"traces":{"plan":0,"doing":0}}
         */

        public Data data;
        /**
         * Kept as text in year-month-day form, as in the sample; nothing here parses it.
         */
        public String      date;
        /**
         * A string field; Gson reads a JSON number here as its text, so an org of 1 becomes the
         * string 1.
         */
        public String      org;
        /**
         * One plan and doing pair per metric, under the same seven keys as data.
         */
        public Top         top;

        /**
         * A key missing from the response leaves its metric field null, while an empty day or week
         * array gives an empty list.
         */
        public static class Data {
            /**
             * dk : {"day":[{"date":"2021-07-15","week":2,"detail":{"plan":0,"doing":1}}],"week":[{"date":"07.15","week":0,"detail":{"plan":0,"doing":0}},{"date":"07.22","week":1,"detail":{"plan":0,"doing":0}}]}
             * fk : {"day":[{"date":"2021-07-15","week":2,"detail":{"plan":0,"doing":0}}],"week":[{"date":"07.15","week":0,"detail":{"plan":0,"doing":0}},{"date":"07.22","week":1,"detail":{"plan":0,"doing":0}}]}
             * cj : {"day":[],"week":[{"date":"07.15","week":0,"detail":{"plan":0,"doing":0}},{"date":"07.22","week":1,"detail":{"plan":0,"doing":0}}]}
             * cs : {"day":[],"week":[{"date":"07.15","week":0,"detail":{"plan":0,"doing":0}},{"date":"07.22","week":1,"detail":{"plan":0,"doing":0}}]}
             * clients : {"day":[],"week":[{"date":"07.15","week":0,"detail":{"plan":0,"doing":0}},{"date":"07.22","week":1,"detail":{"plan":0,"doing":0}}]}
             * deposits : {"day":[],"week":[{"date":"07.15","week":0,"detail":{"plan":0,"doing":0}},{"date":"07.22","week":1,"detail":{"plan":0,"doing":0}}]}
             * traces : {"day":[],"week":[{"date":"07.15","week":0,"detail":{"plan":0,"doing":0}},{"date":"07.22","week":1,"detail":{"plan":0,"doing":0}}]}
             */

            public Dk dk;
            /**
             * Typed Fk, not Dk: each metric field has its own class even though the JSON shapes
             * match.
             */
            public Fk fk;
            public Cj cj;
            public Cs cs;
            public Clients clients;
            public Deposits deposits;
            public Traces traces;

            /**
             * day and week are independent lists and may differ in length; the sample has one
             * daily point and two weekly points here.
             */
            public static class Dk {
                /**
                 * In the sample dk is one of only two series whose day list is not empty.
                 */
                public List<Day>  day;
                public List<Week> week;

                /**
                 * One daily point, whose date carries year, month and day.
                 */
                public static class Day {
                    /**
                     * date : 2021-07-15
                     * week : 2
                     * detail : {"plan":0,"doing":1}
                     */

                    public String date;
                    /**
                     * A float although the sample gives a whole number; Gson stores 2 as 2.0f.
                     */
                    public float  week;
                    /**
                     * Null when the point lacks a detail object, so check before reading plan or
                     * doing.
                     */
                    public Detail detail;

                    /**
                     * Float division of doing by plan when plan is 0, as in the sample's 0 and 1,
                     * gives Infinity or NaN instead of throwing.
                     */
                    public static class Detail {
                        /**
                         * plan : 0
                         * doing : 1
                         */

                        public float plan;
                        /**
                         * Defaults to 0.0 when absent, the same as an explicit 0.
                         */
                        public float doing;
                    }
                }

                /**
                 * One weekly point; the sample's week dates carry month and day only, with no
                 * year.
                 */
                public static class Week {
                    /**
                     * date : 07.15
                     * week : 0
                     * detail : {"plan":0,"doing":0}
                     */

                    public String date;
                    /**
                     * In the sample this runs 0, then 1, across successive entries.
                     */
                    public float  week;
                    public Detail detail;

                    /**
                     * A separate class from Day.Detail, so a Week detail cannot be passed where a
                     * Day detail is expected.
                     */
                    public static class Detail {
                        /**
                         * plan : 0
                         * doing : 0
                         */

                        public float plan;
                        public float doing;
                    }
                }
            }

            /**
             * Built exactly like Dk but declared on its own, so a helper taking Dk.Day will not
             * accept Fk.Day.
             */
            public static class Fk {
                /**
                 * In the sample, holds one daily point with plan and doing both 0.
                 */
                public List<Day>  day;
                public List<Week> week;

                public static class Day {
                    /**
                     * date : 2021-07-15
                     * week : 2
                     * detail : {"plan":0,"doing":0}
                     */

                    public String date;
                    public float  week;
                    /**
                     * Null when the point lacks a detail object.
                     */
                    public Detail detail;

                    public static class Detail {
                        /**
                         * plan : 0
                         * doing : 0
                         */

                        public float plan;
                        public float doing;
                    }
                }

                /**
                 * Weekly points; date here is the shorter form without a year.
                 */
                public static class Week {
                    /**
                     * date : 07.15
                     * week : 0
                     * detail : {"plan":0,"doing":0}
                     */

                    public String date;
                    public float  week;
                    public Detail detail;

                    public static class Detail {
                        /**
                         * plan : 0
                         * doing : 0
                         */

                        public float plan;
                        public float doing;
                    }
                }
            }

            /**
             * In the sample cj has an empty day array, which parses to an empty list rather than
             * null.
             */
            public static class Cj {
                /**
                 * Code that draws a chart from this must handle zero daily points.
                 */
                public List<Day>  day;
                public List<Week> week;

                public static class Day {
                    /**
                     * date : 2021-07-15
                     * week : 2
                     * detail : {"plan":0,"doing":1}
                     */

                    public String date;
                    public float  week;
                    public Detail detail;

                    public static class Detail {
                        /**
                         * plan : 0
                         * doing : 1
                         */

                        public float plan;
                        public float doing;
                    }
                }

                /**
                 * Weekly points for cj; the sample has two entries with zero values.
                 */
                public static class Week {
                    /**
                     * date : 07.15
                     * week : 0
                     * detail : {"plan":0,"doing":0}
                     */

                    public String date;
                    public float  week;
                    public Detail detail;

                    public static class Detail {
                        /**
                         * plan : 0
                         * doing : 0
                         */

                        public float plan;
                        public float doing;
                    }
                }
            }

            /**
             * Same layout again; like cj, its sample day list is empty.
             */
            public static class Cs {
                public List<Day>  day;
                public List<Week> week;

                public static class Day {
                    /**
                     * date : 2021-07-15
                     * week : 2
                     * detail : {"plan":0,"doing":1}
                     */

                    public String date;
                    public float  week;
                    /**
                     * Null when absent, just as in every other metric's Day.
                     */
                    public Detail detail;

                    public static class Detail {
                        /**
                         * plan : 0
                         * doing : 1
                         */

                        public float plan;
                        public float doing;
                    }
                }

                public static class Week {
                    /**
                     * date : 07.15
                     * week : 0
                     * detail : {"plan":0,"doing":0}
                     */

                    public String date;
                    public float  week;
                    public Detail detail;

                    public static class Detail {
                        /**
                         * plan : 0
                         * doing : 0
                         */

                        public float plan;
                        public float doing;
                    }
                }
            }

            /**
             * clients series; its nested Day, Week and Detail classes are distinct from those of
             * every other metric.
             */
            public static class Clients {
                public List<Day>  day;
                public List<Week> week;

                public static class Day {
                    /**
                     * date : 2021-07-15
                     * week : 2
                     * detail : {"plan":0,"doing":1}
                     */

                    public String date;
                    public float  week;
                    public Detail detail;

                    public static class Detail {
                        /**
                         * plan : 0
                         * doing : 1
                         */

                        public float plan;
                        /**
                         * A float, so integers above 16777216 cannot all be stored exactly.
                         */
                        public float doing;
                    }
                }

                public static class Week {
                    /**
                     * date : 07.15
                     * week : 0
                     * detail : {"plan":0,"doing":0}
                     */

                    public String date;
                    public float  week;
                    public Detail detail;

                    public static class Detail {
                        /**
                         * plan : 0
                         * doing : 0
                         */

                        public float plan;
                        public float doing;
                    }
                }
            }

            /**
             * deposits series, laid out like the others with a day and a week list.
             */
            public static class Deposits {
                public List<Day>  day;
                public List<Week> week;

                public static class Day {
                    /**
                     * date : 2021-07-15
                     * week : 2
                     * detail : {"plan":0,"doing":1}
                     */

                    public String date;
                    public float  week;
                    /**
                     * Null when a deposits daily point lacks a detail object.
                     */
                    public Detail detail;

                    public static class Detail {
                        /**
                         * plan : 0
                         * doing : 1
                         */

                        public float plan;
                        public float doing;
                    }
                }

                public static class Week {
                    /**
                     * date : 07.15
                     * week : 0
                     * detail : {"plan":0,"doing":0}
                     */

                    public String date;
                    public float  week;
                    public Detail detail;

                    /**
                     * Weekly detail for deposits; both values default to 0.0 when their keys are
                     * absent.
                     */
                    public static class Detail {
                        /**
                         * plan : 0
                         * doing : 0
                         */

                        public float plan;
                        public float doing;
                    }
                }
            }

            /**
             * traces series, last of the seven, with the same day and week layout.
             */
            public static class Traces {
                public List<Day>  day;
                public List<Week> week;

                public static class Day {
                    /**
                     * date : 2021-07-15
                     * week : 2
                     * detail : {"plan":0,"doing":1}
                     */

                    public String date;
                    public float  week;
                    /**
                     * Daily detail for traces; null when absent, as for the other metrics.
                     */
                    public Detail detail;

                    public static class Detail {
                        /**
                         * plan : 0
                         * doing : 1
                         */

                        public float plan;
                        public float doing;
                    }
                }

                public static class Week {
                    /**
                     * date : 07.15
                     * week : 0
                     * detail : {"plan":0,"doing":0}
                     */

                    public String date;
                    public float  week;
                    /**
                     * Null when a weekly point has no detail object.
                     */
                    public Detail detail;

                    public static class Detail {
                        /**
                         * plan : 0
                         * doing : 0
                         */

                        public float plan;
                        public float doing;
                    }
                }
            }
        }

        /**
         * Per-metric totals keyed like Data; the X suffix keeps DkX and the rest apart from the
         * series classes of the same base name.
         */
        public static class Top {
            /**
             * dk : {"plan":0,"doing":1}
             * fk : {"plan":0,"doing":0}
             * cj : {"plan":0,"doing":0}
             * cs : {"plan":0,"doing":0}
             * clients : {"plan":0,"doing":0}
             * deposits : {"plan":0,"doing":0}
             * traces : {"plan":0,"doing":0}
             */

            public DkX dk;
            /**
             * Read as top.fk.doing; stays null when the summary lacks fk.
             */
            public FkX fk;
            public CjX cj;
            public CsX cs;
            public ClientsX clients;
            public DepositsX deposits;
            public TracesX traces;

            /**
             * Summary pair for dk; the sample gives plan 0 and doing 1.
             */
            public static class DkX {
                /**
                 * plan : 0
                 * doing : 1
                 */

                public float plan;
                public float doing;
            }

            /**
             * Summary pair for fk; its own type despite matching DkX field for field.
             */
            public static class FkX {
                /**
                 * plan : 0
                 * doing : 0
                 */

                public float plan;
                public float doing;
            }

            /**
             * Summary pair for cj; both floats default to 0.0 when missing.
             */
            public static class CjX {
                /**
                 * plan : 0
                 * doing : 0
                 */

                public float plan;
                public float doing;
            }

            /**
             * Summary pair for cs, with plan and doing as floats.
             */
            public static class CsX {
                /**
                 * plan : 0
                 * doing : 0
                 */

                public float plan;
                public float doing;
            }

            /**
             * Summary pair for clients; a JSON integer value such as 0 reads as 0.0.
             */
            public static class ClientsX {
                /**
                 * plan : 0
                 * doing : 0
                 */

                public float plan;
                public float doing;
            }

            /**
             * Summary pair for deposits, bound from top.deposits.
             */
            public static class DepositsX {
                /**
                 * plan : 0
                 * doing : 0
                 */

                public float plan;
                public float doing;
            }

            /**
             * Summary pair for traces, the last of the seven.
             */
            public static class TracesX {
                /**
                 * plan : 0
                 * doing : 0
                 */

                public float plan;
                public float doing;
            }
        }
    }
}
