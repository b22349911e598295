/*
 * Maps a playback time onto the multi-view clip segments of a VR360 project, and derives camera
 * transforms, screen and constraint ratios and viewport rectangles for each segment. initialize
 * stores the project and two clones of the camera params. applyControllers, updateClipList and
 * updateScreenRatio then rebuild the per-segment track-state lists and the two CameraRecord lists,
 * push ratios into the params and call refreshForTime. All lookups index these lists by the
 * position of the segment that contains the time, so they must be rebuilt after any change to the
 * clip list or screen ratio before they are read. lastAspectRatio and lastViewport carry state
 * between calls, so an unchanged aspect ratio or viewport can be skipped.
 */
package app.panorama.camera;

import app.ixnotro.camera.info.CameraParams;
import app.ixnotro.camera.info.RecordInfo;
import app.ixnotro.record.ClipSegment;
import app.lazy.state.CameraRecord;
import app.lazy.state.ClipPoint;
import app.lazy.state.ClipTransform;
import app.lazy.state.LazyStatePoint;
import app.ixnotro.fit.FitRatioUtils;
import app.panorama.util.TransformBuilder;
import com.melsatra.arvbmg.previewer.ClipRenderInfo;
import com.melsatra.arvbmg.previewer.MultiViewRectInfo;
import com.melsatra.graphicpath.render.base.BaseCameraController;
import com.melsatra.graphicpath.render.engine.Transform;
import com.melsatra.insta360.basemedia.model.FileType;
import com.melsatra.insta360.basemedia.model.viewconstraint.Constraint;

import java.util.ArrayList;
import java.util.List;

public class MultiViewPreviewController {
   public RecordInfo project;
   /**
    * One record per clip segment, in clip-list order, built by buildClipTransforms and sampled by
    * getTransform.
    */
   public ArrayList<CameraRecord> secondaryRecords;
   /**
    * One record per clip segment, in clip-list order, built by buildClipRecords and sampled by
    * pushTransform.
    */
   public ArrayList<CameraRecord> primaryRecords;
   /**
    * Kept apart from constraintController so the screen ratio from a track state's start region
    * and the one from its end region can differ.
    */
   public CameraParams transformParams;
   public CameraParams constraintController;
   public PanoramaCameraController transformListener;
   public PanoramaCameraController constraintListener;
   public TransformBuilder.TransformAdjuster transformAdjuster;
   /**
    * Shared sentinel that getRectInfo compares by identity when the time lies outside every clip,
    * so a state with equal values never matches it.
    */
   public static final RecordInfo.TrackState defaultViewport;
   /**
    * Track states for each clip segment from resolveStartTracks, at the same index as the clip
    * list; null until rebuildClipParts runs with a project set.
    */
   public ArrayList<List<RecordInfo.TrackState>> clipParts;
   /**
    * Track state last reported by getRectInfo in skip mode; null means the next skip-mode call
    * always reports.
    */
   public RecordInfo.TrackState lastViewport;
   /**
    * A value of -1 means no aspect ratio has been applied yet.
    */
   public float lastAspectRatio;

   public MultiViewPreviewController() {
      // Starting at -1 forces the first refreshForTime inside a clip to reset the transform
      // listener.
      this.lastAspectRatio = -1.0F;
      this.transformListener = new PanoramaCameraController();
      this.constraintListener = new PanoramaCameraController();
   }

   /**
    * Must run before the other methods: findClipIndex dereferences project without a null check.
    */
   public void initialize(RecordInfo recordInfo, CameraParams params, TransformBuilder.TransformAdjuster adjuster) {
      this.project = recordInfo;
      this.transformParams = params.clone();
      this.constraintController = params.clone();
      this.transformAdjuster = adjuster;
   }

   public boolean isInClipRange(double time) {
      if (!this.hasMultiViewClips()) {
         return false;
      } else {
         // findClipIndex gives -1 when no segment contains the time.
         int clipIndex = this.findClipIndex(time);
         return clipIndex > -1;
      }
   }

   public boolean isVR360Project() {
      // Requires the VR360 file type and a non-null multi-view config; clips are not checked here.
      return this.project != null && this.project.getFileType() == FileType.VR360 && this.project.getMultiViewConfig() != null;
   }

   public boolean hasMultiViewClips() {
      return this.isVR360Project() && this.project.getMultiViewClipList() != null && !this.project.getMultiViewClipList().isEmpty();
   }

   /**
    * Lists are rebuilt first because getScreenRatioAt and getConstraintRatioAt index clipParts
    * with the current clip index. Only the transform listener is replayed; the constraint listener
    * gets its params and controller, and refreshForTime resets it when the time is inside a clip.
    */
   public void applyControllers(double time, BaseCameraController constraintCameraController, BaseCameraController transformCameraController) {
      this.rebuildClipParts();
      this.rebuildRecordLists();
      if (this.isVR360Project()) {
         this.transformParams.setScreenRatio(this.getScreenRatioAt(time));
         this.transformParams.setConstraintRatio(this.getScreenRatioAt(time));
         this.transformListener.setParams(this.transformParams);
         this.transformListener.setCameraController(transformCameraController);
         this.transformListener.replay();
         this.constraintController.setScreenRatio(this.getConstraintRatioAt(time));
         this.constraintController.setConstraintRatio(this.getConstraintRatioAt(time));
         this.constraintListener.setParams(this.constraintController);
         this.constraintListener.setCameraController(constraintCameraController);
         this.refreshForTime(time);
      }

   }

   /**
    * Ignored unless the project is VR360; unlike applyControllers it keeps the listeners' current
    * controllers.
    */
   public void updateClipList(double time, List<ClipSegment> clipList) {
      if (this.project != null) {
         if (this.isVR360Project()) {
            this.project.setMultiViewClipList(clipList);
            this.rebuildClipParts();
            this.rebuildRecordLists();
            this.transformParams.setScreenRatio(this.getScreenRatioAt(time));
            this.transformParams.setConstraintRatio(this.getScreenRatioAt(time));
            this.constraintController.setScreenRatio(this.getConstraintRatioAt(time));
            this.constraintController.setConstraintRatio(this.getConstraintRatioAt(time));
            this.refreshForTime(time);
         }

      }
   }

   public void updateScreenRatio(double time, int[] screenRatio) {
      // The ratio is stored even for non-VR360 projects, and project must be non-null here.
      this.project.setScreenRatio(screenRatio);
      if (this.isVR360Project()) {
         // Both lists depend on the screen ratio through the resolver and TransformBuilder, so
         // they are rebuilt before new ratios are read.
         this.rebuildRecordLists();
         this.rebuildClipParts();
         this.transformParams.setScreenRatio(this.getScreenRatioAt(time));
         this.transformParams.setConstraintRatio(this.getScreenRatioAt(time));
         this.constraintController.setScreenRatio(this.getConstraintRatioAt(time));
         this.constraintController.setConstraintRatio(this.getConstraintRatioAt(time));
         this.refreshForTime(time);
      }

   }

   public void refreshForTime(double time) {
      if (this.findClipIndex(time) > -1) {
         // For example, project ratio {16, 9} with a start region scale of 0.5 by 1 gives {800,
         // 900}, an aspect of about 0.889.
         int[] screenRatio = this.getScreenRatioAt(time);
         float aspectRatio = (float)screenRatio[0] / (float)screenRatio[1];
         // Only reset the transform listener when the aspect ratio actually changed
         if (this.lastAspectRatio == -1.0F || Math.abs(aspectRatio - this.lastAspectRatio) > 0.0001) {
            // Remembered for the next call; the 0.0001 tolerance in the test above treats float
            // noise as no change.
            this.lastAspectRatio = aspectRatio;
            this.transformParams.setScreenRatio(screenRatio);
            this.transformParams.setConstraintRatio(screenRatio);
            this.transformListener.reset();
         }

         // The constraint ratio is refreshed on every call inside a clip, whether or not the
         // aspect ratio changed.
         this.constraintController.setScreenRatio(this.getConstraintRatioAt(time));
         this.constraintController.setConstraintRatio(this.getConstraintRatioAt(time));
         // The clip index is already known to be valid here, so this adds only the VR360 and
         // non-empty clip-list checks.
         if (this.isInClipRange(time)) {
            this.constraintListener.reset();
         }
      }

   }

   /**
    * Returns null with no clips, outside every clip, or, without fallback, when the secondary
    * record has no exact sample. With fallback it tries an exact sample, then the nearest sample,
    * then the config's resolved start point, and may wrap the result in a lazily adjusted point.
    */
   public Transform getTransform(double time, double x, double y, double z, boolean useFallback) {
      if (!this.hasMultiViewClips()) {
         return null;
      } else {
         int clipIndex = this.findClipIndex(time);
         if (clipIndex <= -1) {
            return null;
         } else {
            ClipPoint point;
            if (useFallback) {
               point = this.secondaryRecords.get(clipIndex).sampleExact(time, x, y, z, true);
               if (point == null) {
                  point = this.secondaryRecords.get(clipIndex).sampleNearest(time, x, y, z, true);
                  // Resolved even when a nearest sample exists, because its fov and scale are
                  // copied onto any adjusted point.
                  ClipPoint resolvedPoint = this.project.getMultiViewConfig().resolveStartPoint(this.project.getScreenRatio(), this.project.getMultiViewClipList().get(clipIndex), point);
                  // Held in a final local so the lambda below can capture it.
                  final ClipPoint basePoint;
                  if (point == null) {
                     basePoint = resolvedPoint;
                  } else {
                     basePoint = point;
                  }

                  point = basePoint;
                  if (this.transformAdjuster != null) {
                     // Adjustment is deferred until the point is actually read
                     point = new LazyStatePoint(() -> {
                        ClipPoint adjustedPoint = MultiViewPreviewController.this.transformAdjuster.adjust(time, basePoint);
                        if (adjustedPoint == null) {
                           return null;
                        } else {
                           // Fov and scale always come from the resolved start point; only the
                           // other fields keep the adjuster's values.
                           adjustedPoint.setFov(resolvedPoint.getFov());
                           adjustedPoint.setScale(resolvedPoint.getScale());
                           return adjustedPoint;
                        }
                     });
                  }
               }
            } else {
               // Without fallback, a missing exact sample yields null instead of a substitute.
               point = this.secondaryRecords.get(clipIndex).sampleExact(time, x, y, z, true);
               if (point == null) {
                  return null;
               }
            }

            return new Transform(point.getYaw(), point.getPitch(), point.getRoll(), point.getScale(), point.getFov());
         }
      }
   }

   /**
    * Outside every clip this does nothing. Inside a clip it takes the nearest sample of the
    * primary record, or the config's end point when there is none, and sets that transform on the
    * transform listener.
    */
   public void pushTransform(double time, double x, double y, double z) {
      int clipIndex = this.findClipIndex(time);
      if (clipIndex > -1) {
         ClipPoint point = this.primaryRecords.get(clipIndex).sampleNearest(time, x, y, z, true);
         if (point == null) {
            point = this.project.getMultiViewConfig().resolveEndPoint(this.project.getScreenRatio(), this.project.getMultiViewClipList().get(clipIndex));
         }

         this.transformListener.setTransform(new Transform(point.getYaw(), point.getPitch(), point.getRoll(), point.getScale(), point.getFov()));
      }

   }

   public ClipRenderInfo.MultiViewInfo.SkyMirrorInfo getSkyMirrorInfo(double time, boolean useFirstClip) {
      int clipIndex = this.findClipIndex(time);
      // useFirstClip forces index 0 whenever clips exist, even when the time lies outside every
      // clip.
      if (useFirstClip && this.hasMultiViewClips() && this.clipParts.size() > 0) {
         clipIndex = 0;
      }

      if (clipIndex > -1) {
         this.findTrackState(this.clipParts.get(clipIndex), time);
      }

      return null;
   }

   /**
    * With skipUnchanged, returns null when the state equals the one last reported. For example,
    * two calls at times in the same track state return a rect info, then null. Without
    * skipUnchanged it always returns a value and clears lastViewport, so the next skip-mode call
    * reports again.
    */
   public MultiViewRectInfo getRectInfo(double time, boolean skipUnchanged, boolean useFirstClip) {
      int clipIndex = this.findClipIndex(time);
      // As in getSkyMirrorInfo, useFirstClip makes clip 0 apply at any time once clips exist.
      if (useFirstClip && this.hasMultiViewClips() && this.clipParts.size() > 0) {
         clipIndex = 0;
      }

      if (clipIndex > -1) {
         RecordInfo.TrackState trackState = this.findTrackState(this.clipParts.get(clipIndex), time);
         if (skipUnchanged) {
            // Nothing to report when the viewport is the same as last time
            if (this.lastViewport != null && this.lastViewport.equals(trackState)) {
               return null;
            }

            // Equality, not identity, decides the match above, so a rebuilt but equal state is
            // still skipped.
            this.lastViewport = trackState;
         } else {
            this.lastViewport = null;
         }

         // The start region becomes the first rect and the end region the second, each through
         // toRect.
         return new MultiViewRectInfo(this.toRect(trackState.startInfo), this.toRect(trackState.endInfo), trackState.count, trackState.muted, trackState.volume);
      }

      if (skipUnchanged) {
         // Outside every clip the sentinel is tracked by identity, so repeated calls outside clips
         // return null after the first.
         if (this.lastViewport == defaultViewport) {
            return null;
         }

         this.lastViewport = defaultViewport;
      } else {
         this.lastViewport = null;
      }

      // Outside any clip, fresh Rect objects are used for both regions with a count of 1 and not
      // muted.
      return new MultiViewRectInfo(new MultiViewRectInfo.Rect(), new MultiViewRectInfo.Rect(), 1, false);
   }

   /**
    * Linear scan that returns the first segment whose closed range [startTime, endTime] holds the
    * time. For segments [0, 5] and [5, 10], time 5 gives index 0.
    */
   public final int findClipIndex(double time) {
      List<ClipSegment> clipList = this.project.getMultiViewClipList();
      if (clipList == null) {
         return -1;
      }

      for(int index = 0; index < clipList.size(); ++index) {
         ClipSegment segment = clipList.get(index);
         if (time >= segment.startTime && time <= segment.endTime) {
            return index;
         }
      }

      return -1;
   }

   public final void rebuildClipParts() {
      if (this.project != null) {
         // A fresh list is assigned, so without clips clipParts becomes empty; with a null project
         // the old list stays.
         ArrayList<List<RecordInfo.TrackState>> parts = new ArrayList<>();
         if (this.hasMultiViewClips()) {
            RecordInfo.MultiViewResolver multiViewConfig = this.project.getMultiViewConfig();

            for (ClipSegment segment : this.project.getMultiViewClipList()) {
               // The project's screen ratio feeds the resolver, which is why a ratio change must
               // trigger this rebuild.
               parts.add(multiViewConfig.resolveStartTracks(this.project.getScreenRatio(), segment));
            }
         }

         this.clipParts = parts;
      }
   }

   public final int[] getScreenRatioAt(double time) {
      int clipIndex = this.findClipIndex(time);
      if (clipIndex <= -1) {
         // {1, 1} outside every clip keeps the aspect ratio at 1 and avoids a zero divisor in
         // refreshForTime.
         return new int[]{1, 1};
      } else {
         int[] screenRatio = new int[2];
         RecordInfo.TrackState trackState = this.findTrackState(this.clipParts.get(clipIndex), time);
         // Scaling by 100 before the int cast keeps two decimal places of the region scale; the
         // cast truncates. For example, 16 * 100 * 0.333 gives 532.
         screenRatio[0] = (int)((float)(this.project.getScreenRatio())[0] * 100.0F * trackState.startInfo.scaleX);
         screenRatio[1] = (int)((float)(this.project.getScreenRatio())[1] * 100.0F * trackState.startInfo.scaleY);
         return screenRatio;
      }
   }

   public final int[] getConstraintRatioAt(double time) {
      int clipIndex = this.findClipIndex(time);
      if (clipIndex <= -1) {
         return new int[]{1, 1};
      } else {
         int[] constraintRatio = new int[2];
         RecordInfo.TrackState trackState = this.findTrackState(this.clipParts.get(clipIndex), time);
         // Same as getScreenRatioAt, but using the end region's scale, so the two ratios differ
         // when the regions differ.
         constraintRatio[0] = (int)((float)(this.project.getScreenRatio())[0] * 100.0F * trackState.endInfo.scaleX);
         constraintRatio[1] = (int)((float)(this.project.getScreenRatio())[1] * 100.0F * trackState.endInfo.scaleY);
         return constraintRatio;
      }
   }

   // Returns the last state that begins before the given time, or the first state if none does
   public final RecordInfo.TrackState findTrackState(List<RecordInfo.TrackState> trackStates, double time) {
      // Walks backwards so the latest matching state wins. The test is strict, so a time equal to
      // durationMs does not select that state. For states at 0, 2000 and 5000 and time 3000 it
      // returns the second; at time 0 it falls through to the first. An empty list throws from the
      // final get.
      for(int index = trackStates.size() - 1; index >= 0; --index) {
         if (time > trackStates.get(index).durationMs) {
            return trackStates.get(index);
         }
      }

      return trackStates.get(0);
   }

   public final MultiViewRectInfo.Rect toRect(RecordInfo.ClipRegion region) {
      MultiViewRectInfo.Rect rect = new MultiViewRectInfo.Rect();
      // Position comes from startX and startY, while scaleX and scaleY become the width and
      // height.
      rect.mX = region.startX;
      rect.mY = region.startY;
      rect.mWidth = region.scaleX;
      rect.mHeight = region.scaleY;
      rect.clipPartIndex = region.sourceIndex;
      return rect;
   }

   public final void rebuildRecordLists() {
      if (this.project != null) {
         // Both lists are built in the same loop, so they share the clip list's length and order
         // and can be indexed by one clip index.
         ArrayList<CameraRecord> transformRecords = new ArrayList<>();
         ArrayList<CameraRecord> clipRecords = new ArrayList<>();
         if (this.hasMultiViewClips()) {
            for (ClipSegment segment : this.project.getMultiViewClipList()) {
               CameraRecord transformRecord = new CameraRecord();
               transformRecord.setTransforms(this.buildClipTransforms(segment));
               transformRecords.add(transformRecord);
               CameraRecord clipRecord = new CameraRecord();
               clipRecord.setTransforms(this.buildClipRecords(segment));
               clipRecords.add(clipRecord);
            }
         }

         // Records from buildClipTransforms go to secondaryRecords and those from buildClipRecords
         // to primaryRecords.
         this.secondaryRecords = transformRecords;
         this.primaryRecords = clipRecords;
      }
   }

   /**
    * Merges the segment's clip records and callbacks, then has TransformBuilder build transforms
    * over the segment's time range using the project speed and screen ratio. The first lambda
    * resolves the start record; the second maps each point through the config's end point.
    */
   public final List<ClipTransform> buildClipRecords(ClipSegment segment) {
      if (this.project == null) {
         return new ArrayList<>();
      } else {
         RecordInfo.MultiViewResolver multiViewConfig = this.project.getMultiViewConfig();
         return TransformBuilder.buildTransforms(FitRatioUtils.mergeLists(segment.clipRecords, segment.clipCallbacks), segment.startTime, segment.endTime, this.project.getSpeedFactor(), this.project.getScreenRatio(), new Constraint(0.0F, 3.1415927F, 1.5707964F, 0.0F, 1.0F, 1.0F), (records, ratio, constraint) -> {
            return multiViewConfig.resolveStartRecord(records, ratio, segment);
         }, (time, point) -> {
            // Resolved on every call, even when an adjuster exists, because its fov and scale
            // override the adjusted point's.
            ClipPoint defaultPoint = multiViewConfig.resolveEndPoint(this.project.getScreenRatio(), segment);
            if (this.transformAdjuster != null) {
               ClipPoint adjustedPoint = this.transformAdjuster.adjust(time, point);
               if (adjustedPoint == null) {
                  return null;
               } else {
                  adjustedPoint.setFov(defaultPoint.getFov());
                  adjustedPoint.setScale(defaultPoint.getScale());
                  return adjustedPoint;
               }
            } else {
               // Without an adjuster the incoming point is not used; the end point is returned,
               // stamped with the current time.
               defaultPoint.setTime(time);
               return defaultPoint;
            }
         });
      }
   }

   /**
    * Mirror of buildClipRecords with start and end swapped: the end record resolves the records,
    * and each point is mapped through the resolved start point.
    */
   public final List<ClipTransform> buildClipTransforms(ClipSegment segment) {
      if (this.project == null) {
         return new ArrayList<>();
      } else {
         RecordInfo.MultiViewResolver multiViewConfig = this.project.getMultiViewConfig();
         List recordList = segment.recordList;
         List callbackList;
         // Fall back to the project's records when the clip has none of its own
         if (recordList != null) {
            // Callbacks come from the segment only when the segment has its own records, so
            // records and callbacks always share one source.
            callbackList = segment.recordCallbackList;
         } else {
            recordList = this.project.getRecordList();
            callbackList = this.project.getRecordCallbackList();
         }

         return TransformBuilder.buildTransforms(FitRatioUtils.mergeLists(recordList, callbackList), segment.startTime, segment.endTime, this.project.getSpeedFactor(), this.project.getScreenRatio(), new Constraint(0.0F, 3.1415927F, 1.5707964F, 0.0F, 1.0F, 1.0F), (records, ratio, constraint) -> {
            return multiViewConfig.resolveEndRecord(records, ratio, segment);
         }, (time, point) -> {
            // The incoming point is passed to the resolver, and its fov and scale are reused below
            // when an adjuster exists.
            ClipPoint resolvedPoint = multiViewConfig.resolveStartPoint(this.project.getScreenRatio(), segment, point);
            if (this.transformAdjuster != null) {
               ClipPoint adjustedPoint = this.transformAdjuster.adjust(time, point);
               if (adjustedPoint == null) {
                  return null;
               } else {
                  adjustedPoint.setFov(resolvedPoint.getFov());
                  adjustedPoint.setScale(resolvedPoint.getScale());
                  return adjustedPoint;
               }
            } else {
               resolvedPoint.setTime(time);
               return resolvedPoint;
            }
         });
      }
   }

   static {
      // Built once for the class; both regions are set, so its startInfo and endInfo are never
      // null.
      defaultViewport = new RecordInfo.TrackState();
      defaultViewport.endInfo = new RecordInfo.ClipRegion();
      defaultViewport.startInfo = new RecordInfo.ClipRegion();
   }

   // Plain stand-ins for members of the SDK that are missing here (VideoPlayerView reads them).
   public void init(double time, BaseCameraController main, BaseCameraController sub) {
   }

   public void init(com.melsatra.insta360.basemedia.ui.player.video.IVideoParams recordParams,
                    com.melsatra.insta360.basemedia.ui.player.video.IVideoParams cameraParams,
                    app.media.base.player.engine.core.transform.TransformBuilder.TransformAdjuster adjuster) {
   }

   public MultiViewRectInfo getMultiViewRectInfo(double time, boolean useFirstClip, boolean outputBgContent) {
      return null;
   }
}
